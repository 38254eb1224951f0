/*
 * Holds one @Conf string setting, playerDataCaseType, defaulting to "File".
 */
package cn.pelremex.knapsackToGo4.bukkit.config.playerData;

import cn.pelremex.config.tool.Conf;

public class PlayerDataCaseString {
    @Conf
    public String playerDataCaseType = "File";
}
