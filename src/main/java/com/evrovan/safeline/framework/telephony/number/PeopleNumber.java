/*
 * A NamedNumber that stands for a named entry with a count and a marked flag. Its display text and
 * number getter both give the name rather than the phone number.
 */
package com.evrovan.safeline.framework.telephony.number;

import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.framework.telephony.PhoneNumber;

public class PeopleNumber
  extends NamedNumber
{
  private String name;
  private int count;
  private boolean marked = false;
  
  public boolean isMarked() {
    return marked;
  }
  
  public void setMarked(boolean marked) {
    this.marked = marked;
  }
  
  public PeopleNumber(PhoneNumber number)
  {
    super(number);
  }
  
  public int getCount()
  {
    return count;
  }
  
  public String getName() {
    return name;
  }
  
  public void setName(String name) {
    this.name = name;
  }
  
  @Override
  public String toString()
  {
    String format = ServiceLocator.getInstance().getContext().getString(SafelineStringIds.sfl_callrecord_detail_tag_bypeople);
    // With a count above zero, the localized format gets the count and then the name. Otherwise
    // the bare name is shown.
    return count > 0 ? String.format(format, new Object[] { Integer.valueOf(count), name }) : name;
  }
  
  @Override
  public String getNumber()
  {
    // Callers of the NamedNumber getter receive the name here, not digits.
    return name;
  }
}
