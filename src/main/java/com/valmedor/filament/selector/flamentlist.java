/*
 * Pairs a text value with an int, both set by the constructor and read directly as public fields.
 */
package com.valmedor.filament.selector;

public class flamentlist {
    public int arkaplanid;
    public String textchemicalformula;


    public flamentlist(String textchemicalformula, int arkaplanid) {
        this.textchemicalformula = textchemicalformula;
        this.arkaplanid = arkaplanid;
    }
}
