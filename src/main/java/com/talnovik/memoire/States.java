package com.talnovik.memoire;

/**
 * One chapter row of menu: its code (the preference key of its read flag and the name of its PDF
 * asset), its title, and whether it is marked as read.
 */
public class States {

    String code = null;
    String name = null;
    boolean selected = false;

    public States(String code, String name, boolean selected) {
        this.code = code;
        this.name = name;
        this.selected = selected;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
