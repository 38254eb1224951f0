/*
 * Contract for objects that fill themselves from a wrapped section; getObjectSetDef calls it with
 * a wrapper over the object's own subsection.
 */
package cn.pelremex.knapsackToGo4.bukkitcommandtool;

/**
 * 可以让ConfigurationSection加载的接口
 */
public interface ConfigurationSectionCanLoad {
    void load(ConfigurationSectionSetDefGet configurationSectionSetDefGet);
}
