/*
 * Serializable log entry for one element change, holding add_time, an element amount, type, a
 * species code and species_str. No member derives one field from another.
 */
package com.cyverel.mixiong.sdk.element;

import java.io.Serializable;

public class MyElementLog implements Serializable {
    /**
     * Fields hold only scalars: the ints default to 0 and the Strings to null until set.
     */
    private int add_time;

    private String element;

    private int type;

    private int species;

    /**
     * species_str is stored apart from species, and setting one does not update the other, so both
     * must be set to stay consistent.
     */
    private String species_str;

    public int getSpecies() {
        return species;
    }

    public void setSpecies(int species) {
        this.species = species;
    }

    public String getSpecies_str() {
        return species_str;
    }

    public void setSpecies_str(String species_str) {
        this.species_str = species_str;
    }

    @Override
    public String toString() {
        return "MyElementLog{" +
                "add_time=" + add_time +
                ", element='" + element + '\'' +
                ", type=" + type +
                ", species=" + species +
                ", species_str='" + species_str + '\'' +
                '}';
    }

    public int getAdd_time() {
        return add_time;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public String getElement() {
        return element;
    }

    public void setElement(String element) {
        this.element = element;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
