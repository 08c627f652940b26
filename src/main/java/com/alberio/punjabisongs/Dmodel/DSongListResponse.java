/*
 * Groups a message, a result string and a list of DData entries under getters and setters; with no
 * constructor, all three stay null until their setter runs.
 */
package com.alberio.punjabisongs.Dmodel;

import java.util.ArrayList;

public class DSongListResponse {

    private String Message;
    private String result;
    private ArrayList<DData> data;

    public ArrayList<DData> getData() {
        return data;
    }
    public void setData(ArrayList<DData> data) {
        this.data = data;
    }
    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }


}
