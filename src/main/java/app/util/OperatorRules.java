/*
 * Normalizes and masks phone numbers and finds a number's operator by matching it against rules
 * loaded from JSON. The rule list lives in one static cache: loadOperators fills it on first use
 * from mobile_rules.json under ScreenSize.DATA_DIR, or from the bundled asset of the same name if
 * that fails, and saveOperators replaces the list and rewrites that file. getOperatorName
 * normalizes its input before walking the cached rules.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obtaren.bean.Operator;
import com.obtaren.bean.OperatorMobileRule;

import app.screen.ScreenSize;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.regex.Pattern;

public class OperatorRules {
    /**
     * Stays null until a load returns a list, so a failed load is tried again on the next lookup.
     */
    private static List<Operator> cachedOperators = null;

    /**
     * Normalize a phone number: strip spaces and prefix '0' to digit-only numbers starting with '9'.
     *
     * @param phone phone number input by user.
     */
    public static String normalizePhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }

        // Only literal spaces are removed; tabs, dashes and other characters stay.
        String out = phone.replaceAll(" ", "");

        // fix phone number starting with '9..'
        if (isDigits(out) && out.startsWith("9")) {
            // For example, "912 345" becomes "912345" and then "0912345".
            return "0" + out;
        }
        return out;
    }

    private static List<Operator> parseOperators(InputStream is) {
        BufferedInputStream bis = null;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        List<Operator> results = null;
        try {

            bis = new BufferedInputStream(is);
            byte b[] = new byte[1024];
            int len;
            while ((len = bis.read(b)) != -1) {
                // Bytes are collected first and decoded once, so multi-byte characters stay whole.
                buffer.write(b, 0, len);
            }

            // The bytes are decoded with the platform default charset before fastjson parses them
            // into Operator objects, and an IOException leaves the result null.
            results = JSON.parseArray(buffer.toString(), Operator.class);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing the buffered stream also closes the stream passed in, so callers must
                // not reuse it.
                if (bis != null) {
                    bis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return results;
    }

    /**
     * load mobile rules from the local file first, then from assets.
     *
     * @param context
     */
    private static List<Operator> loadOperators(Context context) {
        if (null == cachedOperators) {
            cachedOperators = loadOperatorsFromFile();
            // An empty list from the file is treated like a missing file; the asset result is
            // cached even when empty, which stops later retries.
            if (cachedOperators == null || cachedOperators.isEmpty()) {
                // load local file failed, read from assets.
                cachedOperators = loadOperatorsFromAssets(context);
            }
        }
        return cachedOperators;
    }

    private static List<Operator> loadOperatorsFromAssets(Context context) {
        List<Operator> results = null;
        AssetManager am = context.getAssets();
        try {
            results = parseOperators(am.open("mobile_rules.json"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return results;
    }

    /**
     * mobile rules saved to the local file
     */
    private static List<Operator> loadOperatorsFromFile() {
    	// This is the same path saveOperators writes to, so saved rules take precedence over the
    	// asset whenever the cache is empty.
    	File rulesFile = new File(ScreenSize.DATA_DIR + File.separator + "mobile_rules.json");
        if(!rulesFile.exists()){
        	return null;
        }
        List<Operator> results = null;
        InputStream is = null;
        try {
        	is = new FileInputStream(rulesFile);
            results = parseOperators(is);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return results;
    }

    public static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        int length = phone.length();
        if (length >= 4) {
            // The first two and last two characters are kept around a fixed five stars, whatever
            // the length: "12345678" gives "12*****78".
            return phone.substring(0, 2) + "*****" + phone.substring(length - 2);
        }
        return phone;
    }

    private static Boolean isDigits(String input) {
        // The pattern also matches an empty string.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(input).matches();
    }

    public static String getOperatorName(Context context, String phone) {
        phone = normalizePhone(phone);
        List<Operator> operators = loadOperators(context);

        if (operators == null) {
            return null;
        }

        // Rules are checked in list order, and the first one whose prefix matches and whose length
        // equals the number's length wins; no match returns null.
        for (Operator operator : operators) {
            for (OperatorMobileRule operatorRule : operator.getRules()) {
                if (phone.startsWith(operatorRule.getPrefix()) && phone.length() == operatorRule.getLength()) {
                    return operator.getName();
                }
            }
        }
        return null;
    }

    public static boolean saveOperators(List<Operator> operators) {
        if (operators == null || operators.isEmpty()) {
            return false;
        }
        // The cache is replaced before the write, so a failed write still changes lookups in this
        // process even though false is returned.
        cachedOperators = operators;
        try {
        	File saveFile = new File(ScreenSize.DATA_DIR + File.separator + "mobile_rules.json");
            FileWriter writer = new FileWriter(saveFile);
            writer.write(JSON.toJSONString(cachedOperators));
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
