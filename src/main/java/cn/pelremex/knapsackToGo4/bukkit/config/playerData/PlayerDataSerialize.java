/*
 * Holds one @Conf string setting, playerDataSerializeType, defaulting to "Yaml".
 */
package cn.pelremex.knapsackToGo4.bukkit.config.playerData;

import cn.pelremex.config.tool.Conf;

public class PlayerDataSerialize {
    @Conf
    public String playerDataSerializeType = "Yaml";
}
