/*
 * Adds the unknown-subcommand message to the command texts; super.load runs first so both keys
 * come from the same section.
 */
package cn.pelremex.knapsackToGo4.bukkitcommandtool;

public class CommandListLanguage extends CommandLanguage {
    public String NoCommand = "此命令不存在！";

    @Override
    public void load(ConfigurationSectionSetDefGet configurationSectionSetDefGet) {
        super.load(configurationSectionSetDefGet);
        NoCommand = configurationSectionSetDefGet.getStringSetDef("NoCommand", NoCommand);
    }
}
