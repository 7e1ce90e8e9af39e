/*
 * Maps each chat face name to the resource id of its drawable, copied from R.drawable. The fields
 * hold int ids, not images, so a caller resolves them through the Android resources, for example
 * with setImageResource. Each field name is the camelCase form of the drawable name after the
 * face_ prefix, so pickNose reads face_pick_nose.
 */
package app.res2;

import com.obtaren.shop.R;

/** The chat face icons that EmojiData lists, one drawable each. */
public final class FaceIconIds {
    /**
     * A new face needs both a drawable named face_ plus its snake_case name and a field here; a
     * drawable without a field is not reachable through this class.
     */
    public static final int smile = R.drawable.face_smile;
    public static final int hehe = R.drawable.face_hehe;
    public static final int haha = R.drawable.face_haha;
    public static final int cute = R.drawable.face_cute;
    public static final int pitiful = R.drawable.face_pitiful;
    public static final int pickNose = R.drawable.face_pick_nose;
    public static final int surprised = R.drawable.face_surprised;
    public static final int shy = R.drawable.face_shy;
    public static final int wink = R.drawable.face_wink;
    public static final int shutUp = R.drawable.face_shut_up;
    public static final int disdain = R.drawable.face_disdain;
    public static final int loveYou = R.drawable.face_love_you;
    public static final int tears = R.drawable.face_tears;
    public static final int snicker = R.drawable.face_snicker;
    public static final int kiss = R.drawable.face_kiss;
    public static final int sick = R.drawable.face_sick;
    /**
     * Every field follows the same one-field-per-drawable rule, so renaming or removing a drawable
     * breaks the build at the matching field.
     */
    public static final int veryHappy = R.drawable.face_very_happy;
    public static final int eyeRoll = R.drawable.face_eye_roll;
    /**
     * rightHumph, leftHumph and the later humph are three separate drawables, not one image
     * reused.
     */
    public static final int rightHumph = R.drawable.face_right_humph;
    public static final int leftHumph = R.drawable.face_left_humph;
    public static final int shush = R.drawable.face_shush;
    public static final int unlucky = R.drawable.face_unlucky;
    public static final int wronged = R.drawable.face_wronged;
    public static final int vomit = R.drawable.face_vomit;
    public static final int yawn = R.drawable.face_yawn;
    public static final int hug = R.drawable.face_hug;
    public static final int angry = R.drawable.face_angry;
    public static final int question = R.drawable.face_question;
    public static final int drool = R.drawable.face_drool;
    public static final int byeBye = R.drawable.face_bye_bye;
    public static final int thinking = R.drawable.face_thinking;
    public static final int sweat = R.drawable.face_sweat;
    /**
     * sleepy and sleep point to different drawables, face_sleepy and face_sleep.
     */
    public static final int sleepy = R.drawable.face_sleepy;
    public static final int sleep = R.drawable.face_sleep;
    public static final int money = R.drawable.face_money;
    public static final int disappointed = R.drawable.face_disappointed;
    public static final int cool = R.drawable.face_cool;
    public static final int lustful = R.drawable.face_lustful;
    public static final int humph = R.drawable.face_humph;
    public static final int applause = R.drawable.face_applause;
    public static final int dizzy = R.drawable.face_dizzy;
    public static final int sad = R.drawable.face_sad;
    public static final int crazy = R.drawable.face_crazy;
    public static final int speechless = R.drawable.face_speechless;
    public static final int sinister = R.drawable.face_sinister;
    public static final int scold = R.drawable.face_scold;
    public static final int followEachOther = R.drawable.face_follow_each_other;
    public static final int heart = R.drawable.face_heart;
    public static final int brokenHeart = R.drawable.face_broken_heart;
    public static final int pigHead = R.drawable.face_pig_head;
    public static final int panda = R.drawable.face_panda;
    public static final int rabbit = R.drawable.face_rabbit;
    public static final int ok = R.drawable.face_ok;
    public static final int yeah = R.drawable.face_yeah;
    public static final int good = R.drawable.face_good;
    /**
     * no and no2 are distinct ids of two drawables, face_no and face_no2; neither replaces the
     * other.
     */
    public static final int no = R.drawable.face_no;
    public static final int no2 = R.drawable.face_no2;
    public static final int come = R.drawable.face_come;
    public static final int weak = R.drawable.face_weak;
    public static final int grassMudHorse = R.drawable.face_grass_mud_horse;
    /**
     * shenma, jiong and geili keep the drawable name after face_ unchanged, since it is a single
     * word.
     */
    public static final int shenma = R.drawable.face_shenma;
    public static final int jiong = R.drawable.face_jiong;
    public static final int floatingCloud = R.drawable.face_floating_cloud;
    public static final int geili = R.drawable.face_geili;
    public static final int onlookers = R.drawable.face_onlookers;
    public static final int mighty = R.drawable.face_mighty;
    public static final int ultraman = R.drawable.face_ultraman;
    public static final int gift = R.drawable.face_gift;
    public static final int clock = R.drawable.face_clock;
    public static final int microphone = R.drawable.face_microphone;
    public static final int candle = R.drawable.face_candle;
    public static final int cake = R.drawable.face_cake;

    /**
     * Private constructor: the class only holds static constants and is never instantiated; each
     * value is read through the class name, as FaceIconIds.smile.
     */
    private FaceIconIds() {
    }
}
