/*
 * Holds the no-permission message and reads it from key "NoPower", writing the current text there
 * when the key is missing.
 */
package cn.pelremex.knapsackToGo4.bukkitcommandtool;

/**
 * 命令的所有语言
 */
public class CommandLanguage implements CanSetUp {
    public String NoPower = "你没有执行此命令的权限！";

    @Override
    public void load(ConfigurationSectionSetDefGet configurationSectionSetDefGet) {
        NoPower = configurationSectionSetDefGet.getStringSetDef("NoPower", NoPower);
    }
}
