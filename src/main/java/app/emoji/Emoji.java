/*
 * Holds an emoji's numeric id and text label, both fixed at construction, plus a mutable selected
 * flag that starts false.
 */
package app.emoji;

public class Emoji {
    private boolean selected=false;
    private String label;
    private int id;

    public Emoji(int id, String label) {
        this.id = id;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public int getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
