/*
 * Hook run once configuration has loaded; CommandManger.run calls it on the root command, and
 * CommandList.first calls it on each child.
 */
package cn.pelremex.knapsackToGo4.bukkitcommandtool;

/**
 * 需要在加载完后首次调用
 */
public interface NeedFirst {
    void first();
}
