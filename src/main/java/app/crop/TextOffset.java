/*
 * Parcelable value holding an optional text with an x and a y offset, so it can be written to an
 * Android Parcel and rebuilt from one.
 */
package app.crop;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public class TextOffset implements Parcelable {

    @Nullable
    private final String text;

    private final float offsetX;

    private final float offsetY;

    /**
     * Reads the fields in the same order writeToParcel writes them (string, then x, then y);
     * changing the order on one side only would scramble the values.
     */
    protected TextOffset(Parcel in) {
        text = in.readString();
        offsetX = in.readFloat();
        offsetY = in.readFloat();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays from a parcel.
     */
    public static final Creator<TextOffset> CREATOR = new Creator<TextOffset>() {
        @Override
        public TextOffset createFromParcel(Parcel in) {
            return new TextOffset(in);
        }

        @Override
        public TextOffset[] newArray(int size) {
            return new TextOffset[size];
        }
    };

    public TextOffset(@Nullable String text, float offsetX, float offsetY) {
        this.text = text;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Nullable
    public String getText() {
        return text;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null text is written as a null string and readString returns null for it, so the
        // nullable field survives the round trip.
        dest.writeString(text);
        dest.writeFloat(offsetX);
        dest.writeFloat(offsetY);
    }
}
