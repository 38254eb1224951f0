package cn.pelremex.knapsackToGo4.bukkitcommandtool;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 可以设置的属性
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface CanSetUpSetUp {
}
