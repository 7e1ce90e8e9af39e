/*
 * Four public ints, x, y, width and height, that can travel in a Parcel. writeToParcel writes them
 * in that order and the Parcel constructor reads them back in the same order; changing one order
 * without the other swaps values.
 */
package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class Size implements Parcelable {
    public int x;
    public int y;

    public int width;
    public int height;

    public Size() {
    }

    protected Size(Parcel in) {
        x = in.readInt();
        y = in.readInt();
        width = in.readInt();
        height = in.readInt();
    }

    public static final Creator<Size> CREATOR = new Creator<Size>() {
        @Override
        public Size createFromParcel(Parcel in) {
            return new Size(in);
        }

        @Override
        public Size[] newArray(int size) {
            // Returns an array of nulls of the requested length, as the Parcelable creator
            // contract requires.
            return new Size[size];
        }
    };

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    @Override
    public int describeContents() {
        // No special objects such as file descriptors are written, so this returns 0.
        return 0;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(x);
        dest.writeInt(y);
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
