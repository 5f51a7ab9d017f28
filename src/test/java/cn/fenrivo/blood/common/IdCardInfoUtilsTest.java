/*
 * Checks that IdCardInfoUtils reads the birthday, sex and age from 15- and 18-digit identity
 * numbers, including padded input and a lowercase check letter. The age test builds 18-digit
 * numbers from dates relative to today, so its expectations stay right whatever day it runs.
 */
package cn.fenrivo.blood.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class IdCardInfoUtilsTest {

    @Test
    public void birthdayAndSexAreReadFromBothIdLengths() {
        // The second argument is placed between year, month and day. The padded input in the next
        // call shows that surrounding spaces are ignored, and an empty separator gives the eight
        // bare digits.
        assertEquals("a 15-digit id is of the 1900s", "1949-12-31", IdCardInfoUtils.getBirthday("110105491231001", "-"));
        assertEquals("1949/12/31", IdCardInfoUtils.getBirthday(" 11010519491231002X ", "/"));
        assertEquals("20010203", IdCardInfoUtils.getBirthday("110105200102030021", ""));

        assertEquals("the last of 15 digits, odd: a man", Integer.valueOf(1), IdCardInfoUtils.getSex("110105491231001"));
        assertEquals(Integer.valueOf(0), IdCardInfoUtils.getSex("110105491231002"));
        assertEquals("the 17th of 18, not the check letter", Integer.valueOf(1), IdCardInfoUtils.getSex("11010519491231001X"));
        assertEquals(Integer.valueOf(0), IdCardInfoUtils.getSex(" 11010519491231002x "));
    }

    @Test
    public void ageCountsOnlyBirthdaysAlreadyReached() {
        LocalDate today = LocalDate.now();
        assertEquals("the birthday is today", 30, IdCardInfoUtils.getAge(id(today.minusYears(30))));
        assertEquals("it was yesterday", 30, IdCardInfoUtils.getAge(id(today.minusDays(1).minusYears(30))));
        assertEquals("it is tomorrow", 29, IdCardInfoUtils.getAge(id(today.plusDays(1).minusYears(30))));
        assertEquals("next month", 29, IdCardInfoUtils.getAge(id(today.plusMonths(1).minusYears(30))));
    }

    /**
     * Builds 18 characters: six region digits, the yyyyMMdd birthday and a fixed four-digit tail
     * that is not a computed check character, so only the birthday digits matter to these tests.
     */
    private static String id(LocalDate birthday) {
        return "110105" + birthday.format(DateTimeFormatter.BASIC_ISO_DATE) + "0012";
    }
}
