/*
 * Plain holder of one row's name, number and call-type text.
 */
package com.zaltaria.mayamana.direct_whatsapp_chat;

public class ListModel {

    private String Name = "";
    private String number = "";
    /**
     * Unlike the other fields it starts as null, and CustomAdapter parses it as an integer, so it
     * must be set before the row is bound.
     */
    private String type;

    public void setName(String name) {
        Name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return Name;
    }

    public String getNumber() {
        return number;
    }

    public String getType() {
        return type;
    }
}
