package com.obtaren.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Class OperatorMobileRule.
 */
public class OperatorMobileRule implements Parcelable {

  /** The prefix. */
  private String prefix;

  /** The length. */
  private int length;
  
  /**
   * Rebuilds instances from a Parcel. The read order in the Parcel constructor must match the
   * write order in writeToParcel.
   */
  public static final Parcelable.Creator<OperatorMobileRule> CREATOR = new Parcelable.Creator<OperatorMobileRule>() {
    @Override
    public OperatorMobileRule createFromParcel(Parcel source) {
      return new OperatorMobileRule(source);
    }

    @Override
    public OperatorMobileRule[] newArray(int size) {
      return new OperatorMobileRule[size];
    }
  };

  /**
   * Instantiates a new operator mobile rule.
   */
  public OperatorMobileRule() {
    super();
  }
  
  /**
   * Reads the prefix and then the length, the same order writeToParcel uses. Swapping either side
   * corrupts both fields.
   */
  protected OperatorMobileRule(Parcel in) {
    this.prefix = in.readString();
    this.length = in.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Gets the length.
   * 
   * @return the length
   */
  public int getLength() {
    return length;
  }


  /**
   * Gets the prefix.
   * 
   * @return the prefix
   */
  public String getPrefix() {
    return prefix;
  }


  /**
   * Sets the length.
   * 
   * @param length the new length
   */
  public void setLength(int length) {
    this.length = length;
  }


  /**
   * Sets the prefix.
   * 
   * @param prefix the new prefix
   */
  public void setPrefix(String prefix) {
    this.prefix = prefix;
  }

  /**
   * Writes the prefix first and the length second. A null prefix is written as a null string and
   * read back as null.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.prefix);
    dest.writeInt(this.length);
  }



}
