/*
 * Holds the service base address and the endpoint names used by requests.
 */
package com.alberio.punjabisongs.Dclasses;

public class DAPIs {

    public static String BASE_URL = "http://songs-api.example/NewAPI/API.php";


    public static String getCMS = "getCMS";
    public static String getyoutubevideolist = "getyoutubevideolist";

}
