/*
 * Hands out config objects that are never null: while their field is null, the list, display, item
 * and flag getters return a fresh default instance on each call, so edits to that instance are not
 * kept.
 */
package app.config2;

public class ConfigHolder {

    private ListConfig listConfig;
    private FlagConfig flagConfig;

    private ItemConfig itemConfig;

    private DisplayConfig displayConfig;

    private AnimPair animConfig;

    public ConfigHolder() {
    }

    public ListConfig getListConfig() {
        return listConfig != null ? listConfig : new ListConfig();
    }

    public DisplayConfig getDisplayConfig() {
        return displayConfig != null ? displayConfig : new DisplayConfig();
    }

    public ItemConfig getItemConfig() {
        return itemConfig != null ? itemConfig : new ItemConfig();
    }

    public FlagConfig getFlagConfig() {
        return flagConfig != null ? flagConfig : new FlagConfig();
    }

    public AnimPair getAnimConfig() {
        // Unlike the other getters, this one stores the default AnimPair on the first call, so
        // later calls return the same object.
        if (animConfig == null) {
            animConfig = AnimPair.createDefault();
        }
        return animConfig;
    }
}
