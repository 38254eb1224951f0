/*
 * Fills an object's annotated fields from a configuration section by reflection, using each
 * field's current value as the default. load walks the fields declared on the runtime class:
 * @CanSetUpLang fields go to lang, which reads key "lang.<field>", and @CanSetUpSetUp fields go to
 * setUp, which reads "setUp.<field>". A missing key gets the current value written back through
 * ConfigurationSectionSetDefGet, so a saved file ends up listing every such setting. Implementors
 * that override load, such as Command, skip this scan entirely.
 */
package cn.pelremex.knapsackToGo4.bukkitcommandtool;

import java.lang.reflect.Field;

import org.bukkit.Bukkit;

/**
 * 可以配置的接口
 */
public interface CanSetUp extends ConfigurationSectionCanLoad {

    @Override
    default void load(ConfigurationSectionSetDefGet configurationSectionSetDefGet) {
        // getDeclaredFields covers only fields of the concrete class, not inherited ones; a field
        // carrying both annotations goes to lang only, because of the else-if.
        for (Field field : getClass().getDeclaredFields()) {
            if (field.getAnnotation(CanSetUpLang.class) != null) {
                lang(field, configurationSectionSetDefGet);
            } else if (field.getAnnotation(CanSetUpSetUp.class) != null) {
                setUp(field, configurationSectionSetDefGet);
            }
        }
    }

    default void setUp(Field field, ConfigurationSectionSetDefGet configurationSectionSetDefGet) {
        // Needed so that private fields can be read and written.
        field.setAccessible(true);
        Class<?> type = field.getType();
        if (type.equals(String.class)) {
            try {
                field.set(this, configurationSectionSetDefGet.getStringSetDef("setUp." + field.getName(), ((String) field.get(this))));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } else if (type.equals(int.class)) {
            try {
                field.setInt(this, configurationSectionSetDefGet.getIntSetDef("setUp." + field.getName(), field.getInt(this)));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } else if (type.equals(long.class)) {
            try {
                field.setLong(this, configurationSectionSetDefGet.getLongSetDef("setUp." + field.getName(), field.getLong(this)));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } else if (type.equals(double.class)) {
            try {
                field.setDouble(this, configurationSectionSetDefGet.getDoubleSetDef("setUp." + field.getName(), field.getDouble(this)));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } else if (type.equals(boolean.class)) {
            try {
                field.setBoolean(this, configurationSectionSetDefGet.getBooleanSetDef("setUp." + field.getName(), field.getBoolean(this)));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } else {
            Bukkit.getLogger().warning("NeedSet不支持" + type);
        }
    }

    /**
     * Language entries accept String fields only, under the "lang." prefix.
     */
    default void lang(Field field, ConfigurationSectionSetDefGet configurationSectionSetDefGet) {
        field.setAccessible(true);
        Class<?> type = field.getType();
        if (type.equals(String.class)) {
            try {
                field.set(this, configurationSectionSetDefGet.getStringSetDef("lang." + field.getName(), ((String) field.get(this))));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } else {
            Bukkit.getLogger().warning("NeedSet不支持" + type);
        }
    }

}
