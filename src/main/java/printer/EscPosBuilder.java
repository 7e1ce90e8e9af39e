package printer;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

/**
 * 打印指令
 */

public class EscPosBuilder {
    /**
     * Bytes build up in call order. getCommand returns this same vector, not a copy.
     */
    Vector<Byte> buffer = null;
    /**
     * 字符对齐方式
     */
    public enum Alignment{
        /**
         * Codes 0, 1 and 2 become the parameter byte of the alignment command.
         */
        LEFT(0),CENTER(1),RIGHT(2);

        private  final int value;

        Alignment(int value) {
            this.value = value;
        }

        public byte  getCode(){
            return (byte)value;
        }
    }
    /**
     * 字符样式开关
     * 一般用于开关字体是否是加粗、下划线、高度加倍 、宽度加倍
     */
    public enum StyleSwitch {
        OFF(0), ON(1);

        private final int value;

        StyleSwitch(int value) {
            this.value = value;
        }

        public byte getCode() {
            return (byte) value;
        }
    }
    /**
     * 字体种类
     */
    public enum FontType {
        /**
         * setPrintModes only tests for FONTB, so these values are never read.
         */
        FONTA(0), FONTB(1);

        private final int value;

        FontType(int value) {
            this.value = value;
        }
    }
    public EscPosBuilder() {
        // The buffer starts with room for 4096 bytes and grows in steps of 1024.
        buffer = new Vector<>(4096,1024);
    }
    /**
     * 向缓冲区添加byte数据
     *
     * @param data
     */
    private void writeBytes(byte[] data) {
        for (int i = 0;i < data.length; i++){
            buffer.add(data[i]);
        }
    }
    /**
     * 向缓冲区添加GB2312编码String 打印数据
     *
     * @param data
     */
    private void writeGbkString(String data) {
        // Empty text adds nothing to the buffer.
        if(!data.equals("")){
            byte[] mData = null;
            try {
                mData = data.getBytes("GB2312");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            for (int i = 0;i < mData.length; i++){
                buffer.add(mData[i]);
            }
        }
    }



    /**
     * 开关钱箱
     *
     * @param pin 钱箱接口
     * @param OnTime 开
     * @param OffTime 关
     */
    public void generatePulse(EscPosCommands pin, byte OnTime, byte OffTime) {
        // The last three bytes are filled from pin, OnTime and OffTime, in that order.
        byte[] cmd = new byte[] { 0x1b, 0x70, 0, 0, 0 };

        cmd[2] = (byte) pin.getValue();
        cmd[3] = OnTime;
        cmd[4] = OffTime;
        writeBytes(cmd);
    }

    /**
     * 初始化打印机设置
     */
    public void initPrinter(){
        byte[] cmd = new byte[] {0x1b,0x40};
        writeBytes(cmd);
    }

    /**
     * 打印机走纸
     *
     * @param i 走纸行数
     */
    public void feedLines(byte i){
        // Counts above 127 arrive as negative bytes but send the same bit pattern.
        byte cmd[] = {0x1b,0x64,0};
        cmd[2] = i;
        writeBytes(cmd);
    }

    /**
     * 打印机换行
     */
    public void lineFeed(){
        byte[] cmd = {0x0A};
        writeBytes(cmd);
    }

    /**
     * 发送打印机状态指令
     */
    public void sendStatus(){
        byte[] cmd = {0x1d,0x72,1};
        writeBytes(cmd);
    }

    /**
     * 设置对齐样式
     *
     * @param alignment 对齐方式
     */
    public void setAlignment(Alignment alignment){
        byte[] cmd = {0x1b,0x61,0};
        cmd[2] = alignment.getCode();
        writeBytes(cmd);
    }

    /**
     * 设置打印模式
     *
     * @param fontType 字体样式
     * @param emphasized 字体加粗
     * @param doubleHeight 字体加高
     * @param doubleWidth 字体加宽
     * @param underline 字体下划线
     */
    public void setPrintModes(FontType fontType,StyleSwitch emphasized,StyleSwitch doubleHeight,StyleSwitch doubleWidth,StyleSwitch underline){
        // Mode bits add up as follows: FONTB 1, bold 8, double height 16, double width 32. For
        // example, bold plus double width gives 8 + 32 = 40.
        byte value = 0;
        //字体类型
        if(fontType == FontType.FONTB){
            value += 1;
        }
        //加粗
        if (emphasized == StyleSwitch.ON) {
            value += 8;
        }
        //字体高度
        if (doubleHeight == StyleSwitch.ON) {
            value += 16;
        }
        //字体宽度
        if (doubleWidth == StyleSwitch.ON) {
            value += 32;
        }
        //下划线
        if (underline == StyleSwitch.ON) {
            // 0x80 needs an OR and a cast because it is outside the positive byte range. With
            // every option on, 57 | 0x80 gives 0xB9, which is negative as a Java byte.
            value = (byte) (value |  0x80);
        }

        byte[] cmd = new byte[]{0x1b, 0x21, 0};
        cmd[2] = value;
        writeBytes(cmd);
    }

    /**
     * 打印数据
     *
     * @param text 要打印的数据
     */
    public void addText(String text){
        writeGbkString(text);
    }

    /**
     * 字体加粗
     *
     * @param value 加粗样式
     */
    public void setBold(StyleSwitch value){
        byte[] cmd = new byte[]{0x1b, 0x45, 0};
        cmd[2] = value.getCode();
        writeBytes(cmd);

    }

    /**
     * 切纸
     */
    public void cutPaper(){
        byte[] cmd = {0x1d,0x56,0x01};
        writeBytes(cmd);
    }

    public Vector<Byte> getCommand() {
        return buffer;
    }
}
