package com.renmezo.youlan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;
import org.junit.Test;

/** Rules the screens rest on: the ID-card check (real name and ID forms) and the clock-in time rules. */
public class UtilRulesTest {

  private final IdcardValidator validator = new IdcardValidator();

  @Test
  public void idCardChecksDigitDateAndProvince() {
    // the standard's own samples, an x in either case
    assertTrue(validator.isValidatedAllIdcard("11010519491231002X"));
    assertTrue(validator.isValidatedAllIdcard("11010519491231002x"));
    assertTrue(validator.isValidatedAllIdcard("440524188001010014"));
    assertTrue(validator.isValidatedAllIdcard("110105491231002"));
    // one wrong rule each, the check digit otherwise right
    assertFalse(validator.isValidatedAllIdcard("110105194912310021"));
    assertFalse(validator.isValidatedAllIdcard("110105194902300020"));
    assertFalse(validator.isValidatedAllIdcard("990105194912310023"));
    assertFalse(validator.isValidatedAllIdcard("110105490230002"));
    assertFalse(validator.isValidatedAllIdcard("11010519491231002"));
  }

  @Test
  public void idCardGivesGenderAndAge() {
    IdcardInfoExtractor info = new IdcardInfoExtractor("11010519491231002X");
    Calendar now = Calendar.getInstance();
    boolean birthdayPassed = now.get(Calendar.MONTH) == Calendar.DECEMBER && now.get(Calendar.DAY_OF_MONTH) == 31;
    assertEquals("女", info.getGender());
    assertEquals(now.get(Calendar.YEAR) - 1949 - (birthdayPassed ? 0 : 1), info.getAge());
    assertEquals("男", new IdcardInfoExtractor("440524188001010014").getGender());
  }

  @Test
  public void clockInTimeRules() throws Exception {
    // a meal window "11:30~13:00" holds both ends, whatever the seconds
    assertTrue(DateUtils.isInDate("11:30:00", "11:30", "13:00"));
    assertTrue(DateUtils.isInDate("13:00:00", "11:30", "13:00"));
    assertFalse(DateUtils.isInDate("13:00:01", "11:30", "13:00"));
    assertFalse(DateUtils.isInDate("11:29:59", "11:30", "13:00"));
    // punch times from the server shown as HH:mm; what does not parse is shown as it came
    assertEquals("08:05", DateUtils.format("2019-03-19 08:05:30", "yyyy-MM-dd HH:mm:ss", "HH:mm"));
    assertEquals("08:05", DateUtils.format("08:05", "yyyy-MM-dd HH:mm:ss", "HH:mm"));
    // the calendar view counts months from 1, java.util.Calendar from 0
    Calendar march = Calendar.getInstance();
    march.set(2019, Calendar.MARCH, 19);
    Date date = march.getTime();
    assertEquals(3, DateUtils.getMonth(date));
    assertEquals(2, DateUtils.getMonthFromDate(date));
    // a day picked before the first allowed one gives a negative gap
    assertTrue(DateUtils.getGapInMillis(date, new Date(date.getTime() - 1)) < 0);
  }
}
