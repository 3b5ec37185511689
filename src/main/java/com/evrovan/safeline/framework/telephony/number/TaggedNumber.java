/*
 * A NamedNumber with a settable tag, type and count, which also keeps the number string as it was
 * at construction.
 */
package com.evrovan.safeline.framework.telephony.number;

import com.evrovan.safeline.framework.telephony.PhoneNumber;

public class TaggedNumber
  extends NamedNumber
{
  private String number;
  private int type;
  private String tag;
  private int count;
  
  public TaggedNumber(PhoneNumber number)
  {
    super(number);
    // The super call is needed because this class overrides getNumber, and calling the override
    // here would read the still-null field.
    this.number = super.getNumber();
  }
  
  /**
   * The PhoneNumber's number, kept when this was made.
   */
  @Override
  public String getNumber()
  {
    return number;
  }
  
  public int getCount()
  {
    return count;
  }
  
  public void setCount(int count)
  {
    this.count = count;
  }
  
  public int getType()
  {
    return type;
  }
  
  public void setType(int type)
  {
    this.type = type;
  }
  
  public String getTag()
  {
    return tag;
  }
  
  public void setTag(String tag)
  {
    this.tag = tag;
  }
}
