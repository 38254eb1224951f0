/*
 * Holds nine @Conf boolean switches for parts of player state; AdvancementProgress and Location
 * default to false and the other seven default to true.
 */
package cn.pelremex.knapsackToGo4.bukkit.work.playerDataSerialize.yaml;

import cn.pelremex.config.tool.Conf;

public class YamlDataSerializeSetUp {
    @Conf
    public boolean AdvancementProgress = false;
    @Conf
    public boolean EnderChest = true;
    @Conf
    public boolean Experience = true;
    @Conf
    public boolean FoodLevel = true;
    @Conf
    public boolean Health = true;
    @Conf
    public boolean MaxHealth = true;
    @Conf
    public boolean Inventory = true;
    @Conf
    public boolean PotionEffects = true;
    @Conf
    public boolean Location = false;
}
