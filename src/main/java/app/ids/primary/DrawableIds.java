/*
 * Maps Java names to int values and holds no state or methods, so callers just read fields and no
 * call order applies. The first block is hex literals named by an upper- or lower-case letter plus
 * an optional 0, 1 or 2 suffix. The second block copies view ids from com.obtaren.shop.R.id under
 * the same names, and the last two copy com.obtaren.shop.R.color ids. The literal fields are
 * compile-time constants, so javac copies their values into the classes that read them, and an
 * edited literal reaches only classes that are compiled again. The R-based fields instead take
 * whatever value the generated R class carries.
 */
package app.ids.primary;

/**
 * Every member is static and the class declares no constructor, so Java supplies a public
 * no-argument one; an instance would carry nothing.
 */
public final class DrawableIds {
    /**
     * Letter groups run A to Z and then LowerA to LowerZ. Each group has an unsuffixed field plus
     * 0 and 1 suffixes, and A, B, C and every lower-case letter also have a 2 suffix. Within a
     * group the values rise with the suffix, e.g. A 0x7f08017f, A0 0x7f0802fd, A1 0x7f08056c, A2
     * 0x7f080669.
     */
    public static final int drawableA = 0x7f08017f;
    /**
     * Down each suffix column the values also rise letter by letter. The columns fill separate
     * bands in this order: lower unsuffixed, upper unsuffixed, lower 0, upper 0, lower 1, upper 1,
     * lower 2, upper 2. For instance drawableLowerZ0 is 0x7f0802fc and drawableA0 follows at
     * 0x7f0802fd. As a result no two literal fields in this class are equal.
     */
    public static final int drawableA0 = 0x7f0802fd;
    public static final int drawableA1 = 0x7f08056c;
    public static final int drawableA2 = 0x7f080669;
    public static final int drawableB = 0x7f08018c;
    public static final int drawableB0 = 0x7f0802ff;
    public static final int drawableB1 = 0x7f080576;
    public static final int drawableB2 = 0x7f08066a;
    public static final int drawableC = 0x7f080196;
    public static final int drawableC0 = 0x7f080305;
    public static final int drawableC1 = 0x7f080577;
    public static final int drawableC2 = 0x7f08066b;
    /**
     * From D to Z the upper-case groups stop at suffix 1, so an upper-case 2 field exists only for
     * A, B and C.
     */
    public static final int drawableD = 0x7f08019f;
    public static final int drawableD0 = 0x7f080306;
    public static final int drawableD1 = 0x7f08057d;
    public static final int drawableE = 0x7f0801ba;
    public static final int drawableE0 = 0x7f080307;
    public static final int drawableE1 = 0x7f08057e;
    public static final int drawableF = 0x7f0801c1;
    public static final int drawableF0 = 0x7f080308;
    public static final int drawableF1 = 0x7f080580;
    /**
     * Holds 0x7f0801cc, the same value as DrawableAltIds.drawableAltLowerS, so an int comparison
     * cannot tell the two names apart.
     */
    public static final int drawableG = 0x7f0801cc;
    public static final int drawableG0 = 0x7f080309;
    public static final int drawableG1 = 0x7f080583;
    public static final int drawableH = 0x7f0801d0;
    public static final int drawableH0 = 0x7f08030a;
    public static final int drawableH1 = 0x7f080584;
    public static final int drawableI = 0x7f0801d8;
    public static final int drawableI0 = 0x7f08030b;
    public static final int drawableI1 = 0x7f080585;
    public static final int drawableJ = 0x7f0801d9;
    public static final int drawableJ0 = 0x7f08032e;
    public static final int drawableJ1 = 0x7f080586;
    public static final int drawableK = 0x7f0801db;
    public static final int drawableK0 = 0x7f080335;
    public static final int drawableK1 = 0x7f080587;
    public static final int drawableL = 0x7f0801e0;
    public static final int drawableL0 = 0x7f080364;
    /**
     * Equal to DrawableAltIds.drawableAltD1 (0x7f080588).
     */
    public static final int drawableL1 = 0x7f080588;
    /**
     * Same value, 0x7f0801e5, as DrawableAltIds.drawableAltA. A switch that lists both as case
     * labels fails to compile with a duplicate label, and editing one leaves the other unchanged.
     */
    public static final int drawableM = 0x7f0801e5;
    public static final int drawableM0 = 0x7f080365;
    public static final int drawableM1 = 0x7f080589;
    public static final int drawableN = 0x7f0801e7;
    public static final int drawableN0 = 0x7f080366;
    public static final int drawableN1 = 0x7f08058a;
    /**
     * Equal to DrawableAltIds.drawableAltB (0x7f0801f5). The drawableO1 field just below equals
     * drawableAltE1 (0x7f08058b).
     */
    public static final int drawableO = 0x7f0801f5;
    public static final int drawableO0 = 0x7f080367;
    public static final int drawableO1 = 0x7f08058b;
    public static final int drawableP = 0x7f0801fd;
    /**
     * Equal to DrawableAltIds.drawableAltLowerY0 (0x7f0803b6).
     */
    public static final int drawableP0 = 0x7f0803b6;
    public static final int drawableP1 = 0x7f08058f;
    public static final int drawableQ = 0x7f080201;
    /**
     * Equal to DrawableAltIds.drawableAltF0 (0x7f0803f1).
     */
    public static final int drawableQ0 = 0x7f0803f1;
    public static final int drawableQ1 = 0x7f080598;
    public static final int drawableR = 0x7f08020f;
    public static final int drawableR0 = 0x7f0803f4;
    public static final int drawableR1 = 0x7f08059d;
    public static final int drawableS = 0x7f080211;
    /**
     * Equal to DrawableAltIds.drawableAltG0 (0x7f0803f8).
     */
    public static final int drawableS0 = 0x7f0803f8;
    public static final int drawableS1 = 0x7f08059e;
    public static final int drawableT = 0x7f080214;
    public static final int drawableT0 = 0x7f080407;
    public static final int drawableT1 = 0x7f0805a3;
    public static final int drawableU = 0x7f080215;
    public static final int drawableU0 = 0x7f08040c;
    public static final int drawableU1 = 0x7f0805c9;
    public static final int drawableV = 0x7f08021c;
    public static final int drawableV0 = 0x7f080418;
    public static final int drawableV1 = 0x7f0805cf;
    public static final int drawableW = 0x7f080248;
    public static final int drawableW0 = 0x7f08041a;
    public static final int drawableW1 = 0x7f0805d0;
    /**
     * Equal to DrawableAltIds.drawableAltI (0x7f080249), one above drawableW at 0x7f080248.
     */
    public static final int drawableX = 0x7f080249;
    public static final int drawableX0 = 0x7f080428;
    public static final int drawableX1 = 0x7f0805dc;
    public static final int drawableY = 0x7f080254;
    public static final int drawableY0 = 0x7f080435;
    public static final int drawableY1 = 0x7f0805dd;
    public static final int drawableZ = 0x7f080255;
    public static final int drawableZ0 = 0x7f080436;
    public static final int drawableZ1 = 0x7f0805de;
    /**
     * The lower-case unsuffixed fields hold the smallest values in the class, from 0x7f080052 here
     * to drawableLowerZ at 0x7f08017e, which sits directly below drawableA at 0x7f08017f. Each
     * lower-case group has all four fields.
     */
    public static final int drawableLowerA = 0x7f080052;
    public static final int drawableLowerA0 = 0x7f08025c;
    public static final int drawableLowerA1 = 0x7f080437;
    /**
     * Equal to DrawableAltIds.drawableAltLowerK2 (0x7f0805e2).
     */
    public static final int drawableLowerA2 = 0x7f0805e2;
    public static final int drawableLowerB = 0x7f080077;
    public static final int drawableLowerB0 = 0x7f080267;
    public static final int drawableLowerB1 = 0x7f08043c;
    public static final int drawableLowerB2 = 0x7f0805e3;
    public static final int drawableLowerC = 0x7f080092;
    public static final int drawableLowerC0 = 0x7f080268;
    public static final int drawableLowerC1 = 0x7f08043f;
    public static final int drawableLowerC2 = 0x7f0805e7;
    public static final int drawableLowerD = 0x7f080096;
    public static final int drawableLowerD0 = 0x7f08026a;
    public static final int drawableLowerD1 = 0x7f080457;
    public static final int drawableLowerD2 = 0x7f0805ed;
    public static final int drawableLowerE = 0x7f080097;
    /**
     * Equal to DrawableAltIds.drawableAltR (0x7f08026f), which is an upper-case field there but a
     * lower-case 0 field here.
     */
    public static final int drawableLowerE0 = 0x7f08026f;
    public static final int drawableLowerE1 = 0x7f080459;
    public static final int drawableLowerE2 = 0x7f0805f0;
    public static final int drawableLowerF = 0x7f0800a6;
    public static final int drawableLowerF0 = 0x7f080272;
    public static final int drawableLowerF1 = 0x7f080469;
    public static final int drawableLowerF2 = 0x7f0805f3;
    public static final int drawableLowerG = 0x7f0800a8;
    public static final int drawableLowerG0 = 0x7f08027b;
    public static final int drawableLowerG1 = 0x7f08046c;
    public static final int drawableLowerG2 = 0x7f0805f4;
    public static final int drawableLowerH = 0x7f0800ae;
    public static final int drawableLowerH0 = 0x7f08027c;
    public static final int drawableLowerH1 = 0x7f08046e;
    public static final int drawableLowerH2 = 0x7f0805f5;
    /**
     * Equal to DrawableAltIds.drawableAltLowerE (0x7f0800e2). drawableLowerI1 just below equals
     * drawableAltLowerF1 (0x7f08047c).
     */
    public static final int drawableLowerI = 0x7f0800e2;
    public static final int drawableLowerI0 = 0x7f080284;
    public static final int drawableLowerI1 = 0x7f08047c;
    public static final int drawableLowerI2 = 0x7f0805f6;
    public static final int drawableLowerJ = 0x7f0800f7;
    public static final int drawableLowerJ0 = 0x7f08028a;
    public static final int drawableLowerJ1 = 0x7f0804d2;
    public static final int drawableLowerJ2 = 0x7f0805f7;
    public static final int drawableLowerK = 0x7f08011c;
    public static final int drawableLowerK0 = 0x7f08028b;
    public static final int drawableLowerK1 = 0x7f0804dc;
    public static final int drawableLowerK2 = 0x7f0805f8;
    /**
     * Equal to DrawableAltIds.drawableAltLowerI (0x7f080130), and drawableLowerM further down
     * equals drawableAltLowerJ (0x7f080137).
     */
    public static final int drawableLowerL = 0x7f080130;
    public static final int drawableLowerL0 = 0x7f08028c;
    public static final int drawableLowerL1 = 0x7f0804dd;
    public static final int drawableLowerL2 = 0x7f0805f9;
    public static final int drawableLowerM = 0x7f080137;
    public static final int drawableLowerM0 = 0x7f08028d;
    public static final int drawableLowerM1 = 0x7f0804de;
    public static final int drawableLowerM2 = 0x7f0805fd;
    public static final int drawableLowerN = 0x7f080148;
    public static final int drawableLowerN0 = 0x7f08028f;
    public static final int drawableLowerN1 = 0x7f08051b;
    public static final int drawableLowerN2 = 0x7f0805fe;
    public static final int drawableLowerO = 0x7f080149;
    public static final int drawableLowerO0 = 0x7f080293;
    public static final int drawableLowerO1 = 0x7f080528;
    public static final int drawableLowerO2 = 0x7f0805ff;
    public static final int drawableLowerP = 0x7f08014a;
    public static final int drawableLowerP0 = 0x7f080294;
    /**
     * Equal to DrawableAltIds.drawableAltLowerM1 (0x7f080535). drawableLowerP2 on the next line
     * equals drawableAltLowerR2 (0x7f080600).
     */
    public static final int drawableLowerP1 = 0x7f080535;
    public static final int drawableLowerP2 = 0x7f080600;
    public static final int drawableLowerQ = 0x7f08014b;
    public static final int drawableLowerQ0 = 0x7f080298;
    /**
     * Equal to DrawableAltIds.drawableAltLowerN1 (0x7f080539). drawableLowerQ2 on the next line
     * equals drawableAltLowerV2 (0x7f080609).
     */
    public static final int drawableLowerQ1 = 0x7f080539;
    public static final int drawableLowerQ2 = 0x7f080609;
    public static final int drawableLowerR = 0x7f080150;
    public static final int drawableLowerR0 = 0x7f080299;
    public static final int drawableLowerR1 = 0x7f08054f;
    /**
     * Equal to DrawableAltIds.drawableAltLowerW2 (0x7f08060c).
     */
    public static final int drawableLowerR2 = 0x7f08060c;
    public static final int drawableLowerS = 0x7f080151;
    public static final int drawableLowerS0 = 0x7f08029e;
    /**
     * Equal to DrawableAltIds.drawableAltLowerT1 (0x7f080552), while drawableLowerT1 below equals
     * drawableAltLowerU1 (0x7f080554).
     */
    public static final int drawableLowerS1 = 0x7f080552;
    public static final int drawableLowerS2 = 0x7f080612;
    public static final int drawableLowerT = 0x7f080157;
    public static final int drawableLowerT0 = 0x7f0802a4;
    public static final int drawableLowerT1 = 0x7f080554;
    public static final int drawableLowerT2 = 0x7f080614;
    public static final int drawableLowerU = 0x7f080165;
    public static final int drawableLowerU0 = 0x7f0802a5;
    public static final int drawableLowerU1 = 0x7f08055b;
    public static final int drawableLowerU2 = 0x7f08061d;
    public static final int drawableLowerV = 0x7f080166;
    public static final int drawableLowerV0 = 0x7f0802f1;
    public static final int drawableLowerV1 = 0x7f08055c;
    public static final int drawableLowerV2 = 0x7f08061e;
    public static final int drawableLowerW = 0x7f080167;
    public static final int drawableLowerW0 = 0x7f0802f8;
    public static final int drawableLowerW1 = 0x7f080560;
    public static final int drawableLowerW2 = 0x7f080626;
    public static final int drawableLowerX = 0x7f080168;
    public static final int drawableLowerX0 = 0x7f0802fa;
    public static final int drawableLowerX1 = 0x7f080563;
    public static final int drawableLowerX2 = 0x7f080627;
    public static final int drawableLowerY = 0x7f08017d;
    public static final int drawableLowerY0 = 0x7f0802fb;
    public static final int drawableLowerY1 = 0x7f080564;
    public static final int drawableLowerY2 = 0x7f080636;
    public static final int drawableLowerZ = 0x7f08017e;
    public static final int drawableLowerZ0 = 0x7f0802fc;
    public static final int drawableLowerZ1 = 0x7f080565;
    /**
     * Highest lower-case 2 value, 0x7f08065a. Only drawableA2, B2 and C2 (0x7f080669 to
     * 0x7f08066b) lie above it in this class.
     */
    public static final int drawableLowerZ2 = 0x7f08065a;

    /** View ids of the goods bottom bar, spec layout, reviews, footprints and take-out rows. */
    public static final int bottomIcon = com.obtaren.shop.R.id.bottomIcon;
    /**
     * Like bottomIcon above, each field down to tvSkuCount copies the com.obtaren.shop.R.id field
     * of the same name. Renaming a Java field is therefore local, but the right-hand name must
     * match an android:id declared in the resources.
     */
    public static final int bottomActionContainer = com.obtaren.shop.R.id.bottomActionContainer;
    public static final int bottomCartLayout = com.obtaren.shop.R.id.bottomCartLayout;
    public static final int bottomPrice = com.obtaren.shop.R.id.bottomPrice;
    public static final int bottomBuy = com.obtaren.shop.R.id.bottomBuy;
    /**
     * An id only finds a view inside a tree inflated from a layout that declares it; findViewById
     * with it returns null elsewhere.
     */
    public static final int specContainer = com.obtaren.shop.R.id.specContainer;
    public static final int evaluateName = com.obtaren.shop.R.id.evaluateName;
    public static final int evaluateScore = com.obtaren.shop.R.id.evaluateScore;
    public static final int evaluateTags = com.obtaren.shop.R.id.evaluateTags;
    public static final int evaluateDate = com.obtaren.shop.R.id.evaluateDate;
    public static final int evaluateContent = com.obtaren.shop.R.id.evaluateContent;
    public static final int evaluateImageContainer = com.obtaren.shop.R.id.evaluateImageContainer;
    public static final int evaluateMore = com.obtaren.shop.R.id.evaluateMore;
    public static final int moreEvaluateTitle = com.obtaren.shop.R.id.moreEvaluateTitle;
    public static final int moreEvaluateTags = com.obtaren.shop.R.id.moreEvaluateTags;
    public static final int moreEvaluateCount = com.obtaren.shop.R.id.moreEvaluateCount;
    /**
     * Keeps the snake-case name of its R.id field, unlike its camel-case neighbours, so the Java
     * name and the R name stay identical.
     */
    public static final int iv_evaluate_image = com.obtaren.shop.R.id.iv_evaluate_image;
    public static final int llItem = com.obtaren.shop.R.id.llItem;
    public static final int ivGoods = com.obtaren.shop.R.id.ivGoods;
    public static final int tvGoodsName = com.obtaren.shop.R.id.tvGoodsName;
    public static final int tvGoodsPrice = com.obtaren.shop.R.id.tvGoodsPrice;
    public static final int goodsAttrImage = com.obtaren.shop.R.id.goodsAttrImage;
    public static final int goodsAttrText = com.obtaren.shop.R.id.goodsAttrText;
    public static final int dateText = com.obtaren.shop.R.id.dateText;
    public static final int specNameText = com.obtaren.shop.R.id.specNameText;
    public static final int stepperView = com.obtaren.shop.R.id.stepperView;
    public static final int ivSkuSelect = com.obtaren.shop.R.id.ivSkuSelect;
    public static final int llPrice = com.obtaren.shop.R.id.llPrice;
    public static final int tvPrice = com.obtaren.shop.R.id.tvPrice;
    public static final int llSku = com.obtaren.shop.R.id.llSku;
    public static final int tvSkuSpec = com.obtaren.shop.R.id.tvSkuSpec;
    public static final int tvSkuCount = com.obtaren.shop.R.id.tvSkuCount;
    /** Status-bar colours of the goods detail, not view ids. */
    public static final int detailStatusBarColor = com.obtaren.shop.R.color.goods_detail_status_bar;
    /**
     * R.color ids are resource ids, not ARGB values. Like detailStatusBarColor, this one must be
     * resolved through a Context or Resources before it can be used as a colour.
     */
    public static final int defaultStatusBarColor = com.obtaren.shop.R.color.goods_default_status_bar;
}
