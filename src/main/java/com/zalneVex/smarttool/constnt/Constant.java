/*
 * Holds shared string constants as public static fields: two key names, five values whose names
 * start with Db, nine values whose names start with Category_, and one HTTP address of a PHP
 * script.
 */
package com.zalneVex.smarttool.constnt;

public class Constant {

    /**
     * None of these fields are final, so any code in the program can reassign them, and every
     * later reader then sees the new value.
     */
    public static String category ="category";
    public static String databaseName ="databaseName";

    public static String DbHexaware ="Hexaware";
    public static String DbGolg9llc="Golg9llc";
    public static String DbXpnale = "Xpnale";
    public static String DbSanskarVilla = "SanskarVilla";
    public static String DbSliverHub = "SliverHub";

    public static String Category_Music_Application = "Music_Application";
    public static String Category_Photography_Application = "Photography_Application";
    public static String Category_Tools_Application = "Tools_Application";
    public static String Category_Productivity_Application = "Productivity_Application";
    public static String Category_SliderPage_Application = "SliderPage_Application";
    public static String Category_Popular_Application = "Popular_Application";
    public static String Category_NewRealse_Application = "NewRealse_Application";
    public static String Category_Exit_Application = "Exit_Application";
    public static String Category_Start_Application = "Start_Application";

    public static String BASE_URL = "http://appcatalog.example/api/getListByType.php";

}
