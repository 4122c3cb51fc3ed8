/*
 * Holds a color string and a boolean state, both set once by the constructor and readable through
 * the getters or the public fields.
 */
package com.valmedor.filament.selector;

public class color {

    public String color = null;
    public boolean state = false;

    // SETUP VARIABLES
    public color(String color, boolean state)
    {
        this.color = color;
        this.state = state;
    }

    public String getColor()
    {
        return color;
    }

    public boolean getState()
    {
        return state;
    }
}
