/*
 * Persists game settings and progress in the libGDX preferences store named CityRider11. Every
 * setter writes one key and flushes at once, so the value survives a restart without a separate
 * save call. Every getter passes a default, which is returned while the key has never been
 * written. The four car flags are keyed by names held in instance fields. Each of their set calls
 * replaces the stored key name, and the matching get reads whatever name was last set on this
 * instance.
 */
package com.quadavex.cityrider;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class PrefrencesLevel {


    public Preferences pref;
    static boolean gethelpbool = false;
    static int counter;
    String vifter, fuerto,
            typhoon = "typhoon", tornado = "tornado";
    int firstScore;
    int secondScore;
    int thirdScore;

    /**
     * Field initializers already set typhoon and tornado. The constructor assigns all four key
     * names, so each car getter has a key before any setter has run.
     */
    public PrefrencesLevel() {
        pref = Gdx.app.getPreferences("CityRider11");
        tornado = "tornado";
        typhoon = "typhoon";
        vifter = "vifter";
        fuerto = "fuerto";

    }

    //Level In APP
    public void setLevelInApp(boolean unLoked) {
        pref.putBoolean("Level11InApp", unLoked);
        pref.flush();
    }

    public boolean getLevelInApp() {
        // Returns true until false is explicitly stored under Level11InApp.
        return pref.getBoolean("Level11InApp", true);
    }

    // Used For CityRider Game

    public void setTotalCoins(int totalCoins) {
        pref.putInteger("TotalCoin", totalCoins);
        pref.flush();
    }

    public int getTotalCoin() {
        return pref.getInteger("TotalCoin", 0);
    }

    public void setStage(int Stage) {
        pref.putInteger("Stage", Stage);
        pref.flush();
    }

    public int getStage() {
        // Both Stage and CurrentStage read as 1, not 0, when nothing has been saved.
        return pref.getInteger("Stage", 1);
    }

    public void setCurrentStage(int CurrentStage) {
        pref.putInteger("CurrentStage", CurrentStage);
        pref.flush();
    }

    public int getCurrentStage() {
        return pref.getInteger("CurrentStage", 1);
    }

    //Sound On Off
    public void setMusic(boolean val) {
        pref.putBoolean("Music", val);
        pref.flush();
    }

    public boolean getMusic() {
        return pref.getBoolean("Music", true);
    }

    //AdsOnOffVaribale used for removing ads.
    public boolean getaddEnable() {
        // Returns false until setadEnable stores true; both methods use the RemoveAdds key.
        return pref.getBoolean("RemoveAdds", false);
    }

    public void setadEnable(boolean val) {
        pref.putBoolean("RemoveAdds", val);
        pref.flush();
    }

    //Play on Android tablet or not
    public boolean getIsTab() {
        return pref.getBoolean("TabBool", false);
    }

    public void setIsTab(boolean val) {
        pref.putBoolean("TabBool", val);
        pref.flush();
    }

    //Play in googlePlus or not
    public boolean getGooglePlus() {
        return pref.getBoolean("GooglePlus", true);
    }

    public void setGooglePlusEnable(boolean val) {
        pref.putBoolean("GooglePlus", val);
        pref.flush();
    }

    public boolean getSaveState() {
        return pref.getBoolean("SaveMe", true);
    }

    public void setSaveState(boolean val) {
        pref.putBoolean("SaveMe", val);
        pref.flush();
    }

    /**
     * The name passed here becomes the key for later getTornadoBool calls on this instance, so the
     * setter and getter must agree on it. A new instance goes back to the default name.
     */
    public void setTornadoBool(String name, boolean val) {
        tornado = name;
        pref.putBoolean(name, val);
        pref.flush();
    }

    public void setTyphoonBool(String name, boolean val) {
        typhoon = name;
        pref.putBoolean(name, val);
        pref.flush();
    }

    public boolean getFuertoBool() {
        return pref.getBoolean(fuerto, false);
    }

    public void setFuertoBool(String name, boolean val) {
        fuerto = name;
        pref.putBoolean(name, val);
        pref.flush();
    }

    public boolean getVifterBool() {
        return pref.getBoolean(vifter, false);
    }

    public void setVifterBool(String name, boolean val) {
        vifter = name;
        pref.putBoolean(name, val);
        pref.flush();
    }

    public boolean getTyphoonBool() {
        return pref.getBoolean(typhoon, false);
    }

    public boolean getTornadoBool() {
        return pref.getBoolean(tornado, false);
    }

    /**
     * Level times and distances are keyed by the caller's level string. A missing time reads as
     * 60000 and a missing distance as 500.
     */
    public void setTimeClearLevel(String level, int val) {
        pref.putInteger(level, val);
        pref.flush();
    }

    public int getTimeClearLevel(String level) {
        return pref.getInteger(level, 60000);
    }

    public float getLevelDistance(String level) {
        return pref.getFloat(level, 500);
    }

    public void setLevelDistance(String level, float distance) {
        pref.putFloat(level, distance);
        pref.flush();
    }

    public void setGameCounter(int val) {
        pref.putInteger("gameCounter", val);
        pref.flush();
    }

    public int getGameCounter() {
        return pref.getInteger("gameCounter", 0);
    }
}
