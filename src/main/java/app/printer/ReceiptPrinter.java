/*
 * Builds ESC/POS receipts for recharge orders and sends them to the printer slot chosen in
 * PrinterConnection. Each public print method first checks the connection. When connected, it
 * builds and sends one receipt and shows a sent toast; otherwise it shows a not-connected toast
 * and opens the Bluetooth device list. printByType picks the receipt kind from an order type code
 * and parses its JSON content with fastjson. Each builder follows the same order: init, a centered
 * header with a print mode switched on, body lines, a pulse, a feed, a cut, and finally one
 * sendData call carrying the whole command buffer.
 */
package app.printer;

import android.app.Activity;
import android.content.res.Resources;

import com.alibaba.fastjson.JSON;
import com.obtaren.printer.PrinterDevice;
import com.obtaren.printer.bean.CardPasswordPrintBean;
import com.obtaren.printer.bean.FlowRechargePrintBean;
import com.obtaren.printer.bean.MobileRechargePrintBean;
import com.obtaren.printer.bean.PrinterEntity;

import printer.EscPosBuilder;
import printer.EscPosCommands;

import app.util.NumberFormatter;
import app.util.ToastUtils;

import java.util.Arrays;
import java.util.List;

import app.printersupport.BluetoothStringRes;

public class ReceiptPrinter {

    public static void printCardPassword(Activity activity, CardPasswordPrintBean cardPasswordPrintBean) {
        if (PrinterConnection.isPrinterConnected()) {
            buildCardPasswordReceipt(activity, cardPasswordPrintBean);
            ToastUtils.showToastText(activity, activity.getString(BluetoothStringRes.printSent));
        } else {
            ToastUtils.showToastText(activity, activity.getString(BluetoothStringRes.printerNotConnected));
            PrinterConnection.openPrinterList(activity);
        }
    }

    /**
     * orderType selects how content is parsed: 0 as a generic PrinterEntity layout, 1 as mobile
     * recharge, 2 as flow recharge, 3 as card password. Any other code prints nothing and shows no
     * toast. memberName is used only by types 1 and 2.
     */
    public static void printByType(Activity activity, String memberName, int orderType, String content) {
        if (PrinterConnection.isPrinterConnected()) {
            if (orderType == 0) {
                // Only the generic layout runs inside try/catch, so a parse or send failure there
                // is logged and its sent toast is skipped. For types 1 to 3, exceptions propagate
                // to the caller.
                try {
                    PrinterEntity printerEntity = JSON.parseObject(content, PrinterEntity.class);
                    printPrinterEntity(printerEntity);
                    ToastUtils.showToastText(activity, activity.getString(BluetoothStringRes.printSent));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (orderType == 1) {
                MobileRechargePrintBean mobileRechargePrintBean = JSON.parseObject(content, MobileRechargePrintBean.class);
                // The mobile receipt prints its Product line from goodsName, so the operator is
                // copied into goodsName before building.
                mobileRechargePrintBean.setGoodsName(mobileRechargePrintBean.getOperator());
                buildMobileRechargeReceipt(activity, memberName, mobileRechargePrintBean);
                ToastUtils.showToastText(activity, activity.getString(BluetoothStringRes.printSent));
            } else if (orderType == 2) {
                FlowRechargePrintBean flowRechargePrintBean = JSON.parseObject(content, FlowRechargePrintBean.class);
                buildFlowRechargeReceipt(activity, memberName, flowRechargePrintBean);
                ToastUtils.showToastText(activity, activity.getString(BluetoothStringRes.printSent));
            } else if (orderType == 3) {
                CardPasswordPrintBean cardPasswordPrintBean = JSON.parseObject(content, CardPasswordPrintBean.class);
                buildCardPasswordReceipt(activity, cardPasswordPrintBean);
                ToastUtils.showToastText(activity, activity.getString(BluetoothStringRes.printSent));
            }
        } else {
            ToastUtils.showToastText(activity, activity.getString(BluetoothStringRes.printerNotConnected));
            PrinterConnection.openPrinterList(activity);
        }
    }

    public static void printFlowRecharge(Activity activity, String memberName, FlowRechargePrintBean flowRechargePrintBean) {
        if (PrinterConnection.isPrinterConnected()) {
            buildFlowRechargeReceipt(activity, memberName, flowRechargePrintBean);
            ToastUtils.showToastText(activity, activity.getString(BluetoothStringRes.printSent));
        } else {
            ToastUtils.showToastText(activity, activity.getString(BluetoothStringRes.printerNotConnected));
            PrinterConnection.openPrinterList(activity);
        }
    }

    public static void printMobileRecharge(Activity activity, String memberName, MobileRechargePrintBean mobileRechargePrintBean) {
        if (PrinterConnection.isPrinterConnected()) {
            buildMobileRechargeReceipt(activity, memberName, mobileRechargePrintBean);
            ToastUtils.showToastText(activity, activity.getString(BluetoothStringRes.printSent));
        } else {
            ToastUtils.showToastText(activity, activity.getString(BluetoothStringRes.printerNotConnected));
            PrinterConnection.openPrinterList(activity);
        }

    }

    /**
     * Renders a layout described by the PrinterEntity: a title line, then one entry per content
     * item. Each item's bold flag and style set the formatting, and its type chooses what is
     * printed.
     */
    public static void printPrinterEntity(PrinterEntity printerEntity) {
        EscPosBuilder ffInstance = new EscPosBuilder();
        ffInstance.initPrinter();
        ffInstance.feedLines((byte) 3);
        ffInstance.setAlignment(EscPosBuilder.Alignment.CENTER);
        ffInstance.setPrintModes(EscPosBuilder.FontType.FONTA, EscPosBuilder.StyleSwitch.OFF, EscPosBuilder.StyleSwitch.ON, EscPosBuilder.StyleSwitch.OFF, EscPosBuilder.StyleSwitch.OFF);
        ffInstance.setBold(EscPosBuilder.StyleSwitch.OFF);
        ffInstance.addText(printerEntity.getTitle() + "\n");
        ffInstance.lineFeed();
        ffInstance.setPrintModes(EscPosBuilder.FontType.FONTA, EscPosBuilder.StyleSwitch.OFF, EscPosBuilder.StyleSwitch.OFF, EscPosBuilder.StyleSwitch.OFF, EscPosBuilder.StyleSwitch.OFF);
        // Iterating a null content list throws NullPointerException; an empty list prints only the
        // title and the closing sequence.
        for (PrinterEntity.Content content : printerEntity.getContent()) {
            // A bold value of 1 turns bold on, and any other number turns it off.
            ffInstance.setBold(content.getBold() == 1 ? EscPosBuilder.StyleSwitch.ON : EscPosBuilder.StyleSwitch.OFF);
            // "left", "center" and "right" map to matching alignments, and any other style falls
            // back to left. A null style throws, because equals is called on it.
            ffInstance.setAlignment(
                    content.getStyle().equals("left") ? EscPosBuilder.Alignment.LEFT :
                            content.getStyle().equals("center") ? EscPosBuilder.Alignment.CENTER :
                                    content.getStyle().equals("right") ? EscPosBuilder.Alignment.RIGHT :
                                            EscPosBuilder.Alignment.LEFT
            );
            // "text" joins key and value with no separator, e.g. key "Total:" and value "10" print
            // "Total:10". "dashed" prints a 32-dash rule and "enter" a blank line. Other types
            // print nothing but still apply their bold and alignment to later items.
            if (content.getType().equals("text")) {
                ffInstance.addText(content.getKey() + content.getValue() + "\n");
            } else if (content.getType().equals("dashed")) {
                ffInstance.addText("--------------------------------\n");
            } else if (content.getType().equals("enter")) {
                ffInstance.addText("\n");
            }
        }
        // The receipt always ends with pulse, feed and cut, and the buffer is sent only once it is
        // complete.
        ffInstance.generatePulse(EscPosCommands.F5, (byte) 255, (byte) 255);
        ffInstance.feedLines((byte) 3);
        ffInstance.cutPaper();
        PrinterDevice.getDevices()[PrinterConnection.selectedPrinterIndex].sendData(ffInstance.getCommand());
    }

    /**
     * Prints seller, order id, date, goods name, value and quantity, then every card entry decoded
     * from the JSON array in getCard, and a footer. The activity parameter plays no part in the
     * output.
     */
    public static void buildCardPasswordReceipt(Activity activity, CardPasswordPrintBean cardPasswordPrintBean) {
        EscPosBuilder ffInstance = new EscPosBuilder();
        ffInstance.initPrinter();
        ffInstance.feedLines((byte) 2);
        ffInstance.setAlignment(EscPosBuilder.Alignment.CENTER);
        ffInstance.setPrintModes(EscPosBuilder.FontType.FONTA, EscPosBuilder.StyleSwitch.OFF, EscPosBuilder.StyleSwitch.ON, EscPosBuilder.StyleSwitch.OFF, EscPosBuilder.StyleSwitch.OFF);
        ffInstance.addText("Acme Recharge");
        ffInstance.lineFeed();
        ffInstance.lineFeed();
        ffInstance.setPrintModes(EscPosBuilder.FontType.FONTA, EscPosBuilder.StyleSwitch.OFF, EscPosBuilder.StyleSwitch.OFF, EscPosBuilder.StyleSwitch.OFF, EscPosBuilder.StyleSwitch.OFF);
        ffInstance.setAlignment(EscPosBuilder.Alignment.LEFT);
        ffInstance.addText("Seller:" + cardPasswordPrintBean.getMemberName());
        ffInstance.lineFeed();
        ffInstance.addText("OID:" + cardPasswordPrintBean.getOrderSn());
        ffInstance.lineFeed();
        ffInstance.setAlignment(EscPosBuilder.Alignment.CENTER);
        ffInstance.addText("-------------------------------");
        ffInstance.lineFeed();
        ffInstance.setAlignment(EscPosBuilder.Alignment.LEFT);
        ffInstance.addText("Date:" + cardPasswordPrintBean.getCreateTime());
        ffInstance.lineFeed();
        ffInstance.addText(cardPasswordPrintBean.getGoodsName());
        ffInstance.lineFeed();
        ffInstance.addText(cardPasswordPrintBean.getValue());
        ffInstance.lineFeed();
        ffInstance.lineFeed();
        ffInstance.setAlignment(EscPosBuilder.Alignment.RIGHT);
        // Quantity is right-aligned, e.g. a buy count of 2 prints "x2".
        ffInstance.addText("x" + cardPasswordPrintBean.getBuyCount());
        ffInstance.lineFeed();
        ffInstance.setAlignment(EscPosBuilder.Alignment.LEFT);
        ffInstance.lineFeed();
        // getCard holds a JSON array of strings. Each string is one card, or several parts joined
        // by ';', and every part is in name:value form.
        List<String> cardList = JSON.parseArray(cardPasswordPrintBean.getCard(), String.class);
        // The rule above the card list appears only when at least one card entry exists.
        if (cardList.size() != 0) {
            ffInstance.addText("-------------------------------");
            ffInstance.lineFeed();
        }
        for (int i = 0; i < cardList.size(); i++) {
            String string = cardList.get(i);
            // A string such as "Card:A;PIN:B" is split into "Card:A" and "PIN:B", and each is
            // printed on its own line followed by a rule.
            if (string.contains(";")) {
                List<String> splitList = Arrays.asList(string.split(";"));
                for (int j = 0; j < splitList.size(); j++) {
                    // Only the first two colon-separated pieces are printed: "a:b:c" prints "a:b".
                    // A part with no colon throws ArrayIndexOutOfBoundsException.
                    String[] split = splitList.get(j).split(":");
                    ffInstance.addText(split[0] + ":" + split[1]);
                    ffInstance.lineFeed();
                    ffInstance.addText("-------------------------------");
                    ffInstance.lineFeed();
                }
            } else {
                // A string without ';' is one name:value pair and follows the same two-piece rule.
                String[] split2 = string.split(":");
                ffInstance.addText(split2[0] + ":" + split2[1]);
                ffInstance.lineFeed();
                ffInstance.addText("-------------------------------");
                ffInstance.lineFeed();
            }
        }
        ffInstance.feedLines((byte) 2);
        ffInstance.addText("Copyright Acme. All Rights Reserved.");
        ffInstance.generatePulse(EscPosCommands.F5, (byte) 255, (byte) 255);
        ffInstance.feedLines((byte) 5);
        ffInstance.cutPaper();
        PrinterDevice.getDevices()[PrinterConnection.selectedPrinterIndex].sendData(ffInstance.getCommand());
    }

    /**
     * The seller line uses the memberName argument rather than a bean field. Data, description,
     * value and mobile are printed before the total.
     */
    public static void buildFlowRechargeReceipt(Activity activity, String memberName, FlowRechargePrintBean flowRechargePrintBean) {
        Resources resources = activity.getResources();
        // The currency symbol comes from resources and prefixes the Total line.
        String string = resources.getString(BluetoothStringRes.currencySymbol);
        EscPosBuilder ffInstance = new EscPosBuilder();
        ffInstance.initPrinter();
        ffInstance.feedLines((byte) 2);
        ffInstance.setAlignment(EscPosBuilder.Alignment.CENTER);
        ffInstance.setPrintModes(EscPosBuilder.FontType.FONTA, EscPosBuilder.StyleSwitch.OFF, EscPosBuilder.StyleSwitch.ON, EscPosBuilder.StyleSwitch.OFF, EscPosBuilder.StyleSwitch.OFF);
        ffInstance.addText("Acme Recharge\n");
        ffInstance.lineFeed();
        ffInstance.setPrintModes(EscPosBuilder.FontType.FONTA, EscPosBuilder.StyleSwitch.OFF, EscPosBuilder.StyleSwitch.OFF, EscPosBuilder.StyleSwitch.OFF, EscPosBuilder.StyleSwitch.OFF);
        ffInstance.setAlignment(EscPosBuilder.Alignment.LEFT);
        ffInstance.addText("Seller:" + memberName + "\n");
        ffInstance.addText("OID:" + flowRechargePrintBean.getOrderSn() + "\n");
        ffInstance.addText("--------------------------------\r\n");
        ffInstance.addText("E-LOAD\n");
        ffInstance.addText("Date:" + flowRechargePrintBean.getCreateTime() + "\n");
        ffInstance.addText("Product:" + flowRechargePrintBean.getGoodsName() + "\n");
        ffInstance.addText("Data:" + flowRechargePrintBean.getData() + "\n");
        ffInstance.addText(flowRechargePrintBean.getDesc() + "\n");
        ffInstance.addText("Value:" + flowRechargePrintBean.getValue() + "\n");
        ffInstance.addText("Mobile:" + flowRechargePrintBean.getMobile() + "\n");
        ffInstance.addText("--------------------------------\r\n");
        // The total is the single value formatted by NumberFormatter.formatLong, with no count
        // multiplier, e.g. value 100 prints the symbol followed by formatLong(100).
        ffInstance.addText("Total:" + string + NumberFormatter.formatLong(flowRechargePrintBean.getValue()) + "\n");
        ffInstance.addText("--------------------------------\r\n");
        ffInstance.generatePulse(EscPosCommands.F5, (byte) 255, (byte) 255);
        ffInstance.feedLines((byte) 5);
        ffInstance.cutPaper();
        PrinterDevice.getDevices()[PrinterConnection.selectedPrinterIndex].sendData(ffInstance.getCommand());
    }

    /**
     * Builds nothing unless the connected printer reports the ESC command type. In that case the
     * unsupported-type toast is shown and no command is sent.
     */
    public static void buildMobileRechargeReceipt(Activity activity, String memberName, MobileRechargePrintBean mobileRechargePrintBean) {
        // isEscPrinter reads the slot without a null check. The callers in this class reach it
        // only after isPrinterConnected has returned true.
        if (!PrinterConnection.isEscPrinter()) {
            showPrinterNotConnected(activity);
            return;
        }
        Resources resources = activity.getResources();
        String string = resources.getString(BluetoothStringRes.currencySymbol);
        EscPosBuilder ffInstance = new EscPosBuilder();
        ffInstance.initPrinter();
        ffInstance.feedLines((byte) 2);
        ffInstance.setAlignment(EscPosBuilder.Alignment.CENTER);
        ffInstance.setPrintModes(EscPosBuilder.FontType.FONTA, EscPosBuilder.StyleSwitch.OFF, EscPosBuilder.StyleSwitch.ON, EscPosBuilder.StyleSwitch.OFF, EscPosBuilder.StyleSwitch.OFF);
        ffInstance.addText("Acme Recharge\n");
        ffInstance.lineFeed();
        ffInstance.setPrintModes(EscPosBuilder.FontType.FONTA, EscPosBuilder.StyleSwitch.OFF, EscPosBuilder.StyleSwitch.OFF, EscPosBuilder.StyleSwitch.OFF, EscPosBuilder.StyleSwitch.OFF);
        ffInstance.setAlignment(EscPosBuilder.Alignment.LEFT);
        ffInstance.addText("Seller:" + memberName + "\n");
        ffInstance.addText("OID:" + mobileRechargePrintBean.getOrderSn() + "\n");
        ffInstance.setAlignment(EscPosBuilder.Alignment.CENTER);
        ffInstance.addText("--------------------------------\r\n");
        ffInstance.setAlignment(EscPosBuilder.Alignment.LEFT);
        ffInstance.addText("E-LOAD\n");
        ffInstance.addText("Date:" + mobileRechargePrintBean.getCreateTime() + "\n");
        ffInstance.addText("Product:" + mobileRechargePrintBean.getGoodsName() + "\n");
        ffInstance.addText("Mobile:" + mobileRechargePrintBean.getMobile() + "\n");
        ffInstance.addText("--------------------------------\r\n");
        // The total multiplies unit value by buy count, e.g. value 50 and count 2 pass 100 to
        // formatLong.
        ffInstance.addText("Total:" + string + NumberFormatter.formatLong(mobileRechargePrintBean.getValue() * mobileRechargePrintBean.getBuyCount()) + "\n");
        ffInstance.addText("--------------------------------\r\n");
        ffInstance.generatePulse(EscPosCommands.F5, (byte) 255, (byte) 255);
        ffInstance.feedLines((byte) 5);
        ffInstance.cutPaper();
        PrinterDevice.getDevices()[PrinterConnection.selectedPrinterIndex].sendData(ffInstance.getCommand());
    }

    /**
     * Shows the printer-type-unsupported message. buildMobileRechargeReceipt calls it when the
     * connected printer is not ESC.
     */
    private static void showPrinterNotConnected(Activity activity) {
        ToastUtils.showToastText(activity, activity.getString(BluetoothStringRes.printerTypeUnsupported));
    }
}
