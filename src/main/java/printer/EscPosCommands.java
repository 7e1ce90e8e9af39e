package printer;

/**
 * The value is written as the pin byte of the generatePulse command.
 */
public enum EscPosCommands {
    F2(0X00),F5(0X01);
    private final int value;
    private EscPosCommands(int value){
        this.value = value;
    }
    public int getValue() {
        return value;
    }
}
