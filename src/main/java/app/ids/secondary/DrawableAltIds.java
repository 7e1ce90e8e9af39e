/*
 * Holds int constants only, with no methods or state. A block of hex literals named by letter and
 * suffix comes first, followed by view ids copied from the imported com.obtaren.shop.R.id under
 * camel-case Java names. The confirm-order fields drop the confirm_ prefix of their R names, the
 * sku fields come next, and the order and cost fields close the class. Readers use the fields
 * directly, so no call order applies. The literal fields are compile-time constants that javac
 * copies into reading classes, while the R-based fields take whatever the generated R class holds.
 */
package app.ids.secondary;

import com.obtaren.shop.R;

/**
 * Every member is static; the implicit public constructor would yield an instance with nothing in
 * it.
 */
public final class DrawableAltIds {
    /**
     * Same pattern as DrawableIds: groups AltA to AltZ, then AltLowerA to AltLowerZ. Values rise
     * inside each group and down each suffix column, in bands ordered lower unsuffixed, upper
     * unsuffixed, lower 0, upper 0, lower 1, upper 1, lower 2, upper 2, so no two literals in this
     * class are equal. This field, 0x7f0801e5, also equals DrawableIds.drawableM.
     */
    public static final int drawableAltA = 0x7f0801e5;
    /**
     * Opens the upper 0 band at 0x7f0803bb, just above drawableAltLowerZ0 at 0x7f0803b9.
     */
    public static final int drawableAltA0 = 0x7f0803bb;
    public static final int drawableAltA1 = 0x7f080578;
    /**
     * Upper-case 2 fields exist only from AltA2 to AltI2, spanning 0x7f080617 to 0x7f080654. From
     * AltJ on, the upper-case groups stop at suffix 1.
     */
    public static final int drawableAltA2 = 0x7f080617;
    /**
     * Equal to DrawableIds.drawableO (0x7f0801f5), so a switch listing both as case labels fails
     * to compile with a duplicate label.
     */
    public static final int drawableAltB = 0x7f0801f5;
    public static final int drawableAltB0 = 0x7f0803ea;
    public static final int drawableAltB1 = 0x7f08057a;
    public static final int drawableAltB2 = 0x7f080618;
    public static final int drawableAltC = 0x7f0801fb;
    public static final int drawableAltC0 = 0x7f0803eb;
    public static final int drawableAltC1 = 0x7f08057b;
    public static final int drawableAltC2 = 0x7f08061b;
    public static final int drawableAltD = 0x7f0801fc;
    public static final int drawableAltD0 = 0x7f0803ec;
    /**
     * Equal to DrawableIds.drawableL1 (0x7f080588).
     */
    public static final int drawableAltD1 = 0x7f080588;
    public static final int drawableAltD2 = 0x7f08061f;
    public static final int drawableAltE = 0x7f080207;
    public static final int drawableAltE0 = 0x7f0803ed;
    /**
     * Equal to DrawableIds.drawableO1 (0x7f08058b).
     */
    public static final int drawableAltE1 = 0x7f08058b;
    public static final int drawableAltE2 = 0x7f080620;
    public static final int drawableAltF = 0x7f08020a;
    /**
     * Equal to DrawableIds.drawableQ0 (0x7f0803f1).
     */
    public static final int drawableAltF0 = 0x7f0803f1;
    public static final int drawableAltF1 = 0x7f080592;
    public static final int drawableAltF2 = 0x7f080623;
    public static final int drawableAltG = 0x7f080212;
    /**
     * Equal to DrawableIds.drawableS0 (0x7f0803f8).
     */
    public static final int drawableAltG0 = 0x7f0803f8;
    public static final int drawableAltG1 = 0x7f080593;
    public static final int drawableAltG2 = 0x7f080624;
    public static final int drawableAltH = 0x7f08021b;
    public static final int drawableAltH0 = 0x7f080401;
    public static final int drawableAltH1 = 0x7f080596;
    public static final int drawableAltH2 = 0x7f080625;
    /**
     * Equal to DrawableIds.drawableX (0x7f080249).
     */
    public static final int drawableAltI = 0x7f080249;
    public static final int drawableAltI0 = 0x7f080409;
    public static final int drawableAltI1 = 0x7f080599;
    public static final int drawableAltI2 = 0x7f080654;
    public static final int drawableAltJ = 0x7f08024b;
    public static final int drawableAltJ0 = 0x7f08040b;
    public static final int drawableAltJ1 = 0x7f0805a2;
    public static final int drawableAltK = 0x7f08024e;
    public static final int drawableAltK0 = 0x7f080411;
    public static final int drawableAltK1 = 0x7f0805a4;
    public static final int drawableAltL = 0x7f08025d;
    public static final int drawableAltL0 = 0x7f080415;
    public static final int drawableAltL1 = 0x7f0805a5;
    public static final int drawableAltM = 0x7f08025e;
    public static final int drawableAltM0 = 0x7f080417;
    public static final int drawableAltM1 = 0x7f0805b3;
    public static final int drawableAltN = 0x7f080260;
    public static final int drawableAltN0 = 0x7f08041e;
    public static final int drawableAltN1 = 0x7f0805b4;
    public static final int drawableAltO = 0x7f080261;
    public static final int drawableAltO0 = 0x7f080421;
    public static final int drawableAltO1 = 0x7f0805b5;
    public static final int drawableAltP = 0x7f080262;
    public static final int drawableAltP0 = 0x7f080422;
    public static final int drawableAltP1 = 0x7f0805b6;
    public static final int drawableAltQ = 0x7f08026d;
    public static final int drawableAltQ0 = 0x7f080423;
    public static final int drawableAltQ1 = 0x7f0805b7;
    /**
     * Equal to DrawableIds.drawableLowerE0 (0x7f08026f), so the same value is filed under a
     * different letter and case in each class.
     */
    public static final int drawableAltR = 0x7f08026f;
    public static final int drawableAltR0 = 0x7f080425;
    public static final int drawableAltR1 = 0x7f0805b8;
    public static final int drawableAltS = 0x7f080275;
    public static final int drawableAltS0 = 0x7f080426;
    public static final int drawableAltS1 = 0x7f0805b9;
    public static final int drawableAltT = 0x7f080278;
    public static final int drawableAltT0 = 0x7f08042c;
    public static final int drawableAltT1 = 0x7f0805ba;
    public static final int drawableAltU = 0x7f080279;
    public static final int drawableAltU0 = 0x7f08042f;
    public static final int drawableAltU1 = 0x7f0805bb;
    public static final int drawableAltV = 0x7f080289;
    public static final int drawableAltV0 = 0x7f080430;
    public static final int drawableAltV1 = 0x7f0805bc;
    public static final int drawableAltW = 0x7f0802ac;
    public static final int drawableAltW0 = 0x7f080434;
    public static final int drawableAltW1 = 0x7f0805bd;
    public static final int drawableAltX = 0x7f0802b2;
    public static final int drawableAltX0 = 0x7f08043d;
    public static final int drawableAltX1 = 0x7f0805be;
    public static final int drawableAltY = 0x7f0802b6;
    public static final int drawableAltY0 = 0x7f08043e;
    public static final int drawableAltY1 = 0x7f0805bf;
    public static final int drawableAltZ = 0x7f0802c1;
    public static final int drawableAltZ0 = 0x7f080440;
    public static final int drawableAltZ1 = 0x7f0805c3;
    /**
     * Each lower-case group has all four fields. Their unsuffixed values, 0x7f080098 up to
     * drawableAltLowerZ at 0x7f0801e4, are the lowest in the class and end one below drawableAltA.
     */
    public static final int drawableAltLowerA = 0x7f080098;
    public static final int drawableAltLowerA0 = 0x7f0802cf;
    public static final int drawableAltLowerA1 = 0x7f080441;
    public static final int drawableAltLowerA2 = 0x7f0805c5;
    public static final int drawableAltLowerB = 0x7f08009b;
    public static final int drawableAltLowerB0 = 0x7f0802d2;
    public static final int drawableAltLowerB1 = 0x7f080442;
    public static final int drawableAltLowerB2 = 0x7f0805c6;
    public static final int drawableAltLowerC = 0x7f0800ab;
    public static final int drawableAltLowerC0 = 0x7f0802d3;
    public static final int drawableAltLowerC1 = 0x7f080465;
    public static final int drawableAltLowerC2 = 0x7f0805cb;
    public static final int drawableAltLowerD = 0x7f0800ad;
    public static final int drawableAltLowerD0 = 0x7f0802d4;
    public static final int drawableAltLowerD1 = 0x7f080466;
    public static final int drawableAltLowerD2 = 0x7f0805ce;
    /**
     * Equal to DrawableIds.drawableLowerI (0x7f0800e2).
     */
    public static final int drawableAltLowerE = 0x7f0800e2;
    public static final int drawableAltLowerE0 = 0x7f0802d5;
    public static final int drawableAltLowerE1 = 0x7f08046b;
    public static final int drawableAltLowerE2 = 0x7f0805d1;
    public static final int drawableAltLowerF = 0x7f0800e6;
    public static final int drawableAltLowerF0 = 0x7f0802d6;
    /**
     * Equal to DrawableIds.drawableLowerI1 (0x7f08047c).
     */
    public static final int drawableAltLowerF1 = 0x7f08047c;
    public static final int drawableAltLowerF2 = 0x7f0805d3;
    public static final int drawableAltLowerG = 0x7f080103;
    public static final int drawableAltLowerG0 = 0x7f0802da;
    public static final int drawableAltLowerG1 = 0x7f0804b3;
    public static final int drawableAltLowerG2 = 0x7f0805d4;
    public static final int drawableAltLowerH = 0x7f080104;
    public static final int drawableAltLowerH0 = 0x7f0802e4;
    public static final int drawableAltLowerH1 = 0x7f0804fb;
    public static final int drawableAltLowerH2 = 0x7f0805d5;
    /**
     * Equal to DrawableIds.drawableLowerL (0x7f080130), and drawableAltLowerJ below equals
     * drawableLowerM (0x7f080137).
     */
    public static final int drawableAltLowerI = 0x7f080130;
    public static final int drawableAltLowerI0 = 0x7f0802e7;
    public static final int drawableAltLowerI1 = 0x7f08052d;
    public static final int drawableAltLowerI2 = 0x7f0805d6;
    public static final int drawableAltLowerJ = 0x7f080137;
    public static final int drawableAltLowerJ0 = 0x7f0802ea;
    public static final int drawableAltLowerJ1 = 0x7f080531;
    public static final int drawableAltLowerJ2 = 0x7f0805d7;
    public static final int drawableAltLowerK = 0x7f08013d;
    public static final int drawableAltLowerK0 = 0x7f080302;
    public static final int drawableAltLowerK1 = 0x7f080532;
    /**
     * Equal to DrawableIds.drawableLowerA2 (0x7f0805e2).
     */
    public static final int drawableAltLowerK2 = 0x7f0805e2;
    public static final int drawableAltLowerL = 0x7f080145;
    public static final int drawableAltLowerL0 = 0x7f080304;
    public static final int drawableAltLowerL1 = 0x7f080534;
    public static final int drawableAltLowerL2 = 0x7f0805ea;
    public static final int drawableAltLowerM = 0x7f080147;
    public static final int drawableAltLowerM0 = 0x7f08030d;
    /**
     * Equal to DrawableIds.drawableLowerP1 (0x7f080535).
     */
    public static final int drawableAltLowerM1 = 0x7f080535;
    public static final int drawableAltLowerM2 = 0x7f0805eb;
    public static final int drawableAltLowerN = 0x7f08017a;
    public static final int drawableAltLowerN0 = 0x7f080310;
    /**
     * Equal to DrawableIds.drawableLowerQ1 (0x7f080539).
     */
    public static final int drawableAltLowerN1 = 0x7f080539;
    public static final int drawableAltLowerN2 = 0x7f0805ec;
    public static final int drawableAltLowerO = 0x7f080184;
    public static final int drawableAltLowerO0 = 0x7f080311;
    public static final int drawableAltLowerO1 = 0x7f080544;
    public static final int drawableAltLowerO2 = 0x7f0805f1;
    public static final int drawableAltLowerP = 0x7f080197;
    public static final int drawableAltLowerP0 = 0x7f080313;
    public static final int drawableAltLowerP1 = 0x7f080545;
    public static final int drawableAltLowerP2 = 0x7f0805fb;
    public static final int drawableAltLowerQ = 0x7f08019b;
    public static final int drawableAltLowerQ0 = 0x7f08031c;
    public static final int drawableAltLowerQ1 = 0x7f080546;
    public static final int drawableAltLowerQ2 = 0x7f0805fc;
    public static final int drawableAltLowerR = 0x7f0801be;
    public static final int drawableAltLowerR0 = 0x7f080334;
    public static final int drawableAltLowerR1 = 0x7f080547;
    /**
     * Equal to DrawableIds.drawableLowerP2 (0x7f080600).
     */
    public static final int drawableAltLowerR2 = 0x7f080600;
    /**
     * Equal to DrawableIds.drawableG (0x7f0801cc), an upper-case field there.
     */
    public static final int drawableAltLowerS = 0x7f0801cc;
    public static final int drawableAltLowerS0 = 0x7f08039f;
    public static final int drawableAltLowerS1 = 0x7f080550;
    public static final int drawableAltLowerS2 = 0x7f080602;
    public static final int drawableAltLowerT = 0x7f0801ce;
    public static final int drawableAltLowerT0 = 0x7f0803a0;
    /**
     * Equal to DrawableIds.drawableLowerS1 (0x7f080552). drawableAltLowerU1 further down equals
     * drawableLowerT1 (0x7f080554).
     */
    public static final int drawableAltLowerT1 = 0x7f080552;
    public static final int drawableAltLowerT2 = 0x7f080603;
    public static final int drawableAltLowerU = 0x7f0801cf;
    public static final int drawableAltLowerU0 = 0x7f0803a1;
    public static final int drawableAltLowerU1 = 0x7f080554;
    public static final int drawableAltLowerU2 = 0x7f080607;
    public static final int drawableAltLowerV = 0x7f0801df;
    public static final int drawableAltLowerV0 = 0x7f0803a2;
    public static final int drawableAltLowerV1 = 0x7f080555;
    /**
     * Equal to DrawableIds.drawableLowerQ2 (0x7f080609), and drawableAltLowerW2 equals
     * drawableLowerR2 (0x7f08060c).
     */
    public static final int drawableAltLowerV2 = 0x7f080609;
    public static final int drawableAltLowerW = 0x7f0801e1;
    public static final int drawableAltLowerW0 = 0x7f0803a3;
    public static final int drawableAltLowerW1 = 0x7f08055d;
    public static final int drawableAltLowerW2 = 0x7f08060c;
    public static final int drawableAltLowerX = 0x7f0801e2;
    public static final int drawableAltLowerX0 = 0x7f0803b3;
    public static final int drawableAltLowerX1 = 0x7f08055f;
    public static final int drawableAltLowerX2 = 0x7f08060f;
    public static final int drawableAltLowerY = 0x7f0801e3;
    /**
     * Equal to DrawableIds.drawableP0 (0x7f0803b6).
     */
    public static final int drawableAltLowerY0 = 0x7f0803b6;
    public static final int drawableAltLowerY1 = 0x7f080572;
    public static final int drawableAltLowerY2 = 0x7f080610;
    public static final int drawableAltLowerZ = 0x7f0801e4;
    public static final int drawableAltLowerZ0 = 0x7f0803b9;
    public static final int drawableAltLowerZ1 = 0x7f080574;
    /**
     * Last of the lower 2 band at 0x7f080615, just below drawableAltA2 at 0x7f080617, where the
     * upper 2 band begins.
     */
    public static final int drawableAltLowerZ2 = 0x7f080615;

    // Views of the confirm-order rows, looked up by name (com.obtaren.shop.R).
    public static final int addAddressLayout = R.id.confirm_add_address_layout;
    /**
     * Each confirm-order field maps to its R.id name minus the confirm_ prefix, e.g.
     * addressInfoLayout to confirm_address_info_layout. Renaming the Java field is local, but the
     * R.id side must keep matching an android:id declared in the resources.
     */
    public static final int addressInfoLayout = R.id.confirm_address_info_layout;
    public static final int addressDefaultText = R.id.confirm_address_default_text;
    public static final int addressNameText = R.id.confirm_address_name_text;
    public static final int addressPhoneText = R.id.confirm_address_phone_text;
    public static final int addressDetailText = R.id.confirm_address_detail_text;
    public static final int addressAreaText = R.id.confirm_address_area_text;
    public static final int payMethodLayout = R.id.confirm_pay_method_layout;
    public static final int paymentLayout = R.id.confirm_payment_layout;
    public static final int outOfStockView = R.id.confirm_out_of_stock_view;
    /**
     * conformLayout, conformSelectLayout and conformNameText keep the word conform exactly as it
     * appears in their confirm_conform_* ids, as do llConform and tvConform below.
     */
    public static final int conformLayout = R.id.confirm_conform_layout;
    public static final int conformSelectLayout = R.id.confirm_conform_select_layout;
    public static final int conformNameText = R.id.confirm_conform_name_text;
    public static final int voucherLayout = R.id.confirm_voucher_layout;
    public static final int voucherNameText = R.id.confirm_voucher_name_text;
    public static final int pointsInput = R.id.confirm_points_input;
    public static final int redPackageLayout = R.id.confirm_red_package_layout;
    public static final int redPackageNameText = R.id.confirm_red_package_name_text;
    public static final int pointsText = R.id.confirm_points_text;
    public static final int pointsSwitch = R.id.confirm_points_switch;
    public static final int pointsDetailLayout = R.id.confirm_points_detail_layout;
    /**
     * The ll and tv prefixes are carried over from the R names, so llCoupons copies
     * confirm_ll_coupons.
     */
    public static final int llCoupons = R.id.confirm_ll_coupons;
    public static final int llConform = R.id.confirm_ll_conform;
    public static final int tvConform = R.id.confirm_tv_conform;
    public static final int llVoucher = R.id.confirm_ll_voucher;
    public static final int tvVoucher = R.id.confirm_tv_voucher;
    /**
     * Pairs with tvArrivalTime on the next line, though the two R names use different words:
     * confirm_ll_delivery_time and confirm_tv_arrival_time.
     */
    public static final int llDeliveryTime = R.id.confirm_ll_delivery_time;
    public static final int tvArrivalTime = R.id.confirm_tv_arrival_time;
    public static final int orderInfoView = R.id.confirm_order_info_view;
    public static final int orderSkuBaseInfoView = R.id.confirm_order_sku_base_info_view;
    public static final int orderSkuCountView = R.id.confirm_order_sku_count_view;
    public static final int rlPreSale = R.id.confirm_rl_pre_sale;
    // OrderSkuCountView (WidgetOrderSkuCountBinding).
    public static final int skuCountText = R.id.sku_count_text;
    /**
     * These R names carry no confirm_ prefix: sku_count_text and sku_title_text become
     * skuCountText and skuTitleText.
     */
    public static final int skuTitleText = R.id.sku_title_text;

    // The order list, detail and cost rows (com.obtaren.shop.R).
    public static final int costFirstRow = R.id.cost_first_row;
    /**
     * Each row and value field copies the cost_<ordinal>_row or cost_<ordinal>_value id with the
     * same ordinal. Row fields run from first to eighth.
     */
    public static final int costSecondRow = R.id.cost_second_row;
    public static final int costThirdRow = R.id.cost_third_row;
    public static final int costFourthRow = R.id.cost_fourth_row;
    public static final int costFifthRow = R.id.cost_fifth_row;
    public static final int costSixthRow = R.id.cost_sixth_row;
    public static final int costSeventhRow = R.id.cost_seventh_row;
    public static final int costEighthRow = R.id.cost_eighth_row;
    /**
     * Value fields run from first to tenth, so costNinthValue and costTenthValue have no row field
     * of the same ordinal here.
     */
    public static final int costFirstValue = R.id.cost_first_value;
    public static final int costSecondValue = R.id.cost_second_value;
    public static final int costThirdValue = R.id.cost_third_value;
    public static final int costFourthValue = R.id.cost_fourth_value;
    public static final int costFifthValue = R.id.cost_fifth_value;
    public static final int costSixthValue = R.id.cost_sixth_value;
    public static final int costSeventhValue = R.id.cost_seventh_value;
    public static final int costEighthValue = R.id.cost_eighth_value;
    public static final int costNinthValue = R.id.cost_ninth_value;
    public static final int costTenthValue = R.id.cost_tenth_value;
    /**
     * Unlike every other field in this class, the Java name shares no words with its R name. It
     * copies R.id.subLayoutStoreInfo, so searching the resources for orderHeaderAction finds
     * nothing.
     */
    public static final int orderHeaderAction = R.id.subLayoutStoreInfo;
    /**
     * From here to the end, each Java name equals its R.id name exactly, since those ids are
     * already camel case.
     */
    public static final int rvGoods = R.id.rvGoods;
    public static final int ivGoodPic = R.id.ivGoodPic;
    public static final int lastItemSpace = R.id.lastItemSpace;
    /**
     * kmContainer, kmIdText and kmValueText copy R ids of the same names.
     */
    public static final int kmContainer = R.id.kmContainer;
    public static final int kmIdText = R.id.kmIdText;
    public static final int kmValueText = R.id.kmValueText;
    public static final int customerServiceLayout = R.id.customerServiceLayout;
    /**
     * Copies R.id.callStoreLayout, the last field, with the same name as customerServiceLayout
     * above it.
     */
    public static final int callStoreLayout = R.id.callStoreLayout;
}
