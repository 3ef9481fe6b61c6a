/*
 * Checks that AppUtils.sortNumbers orders contact numbers by ascending sort order and keeps
 * entries with equal orders in their input order.
 */
package com.selrania.util;

import static org.junit.Assert.assertEquals;

import com.selrania.mynumbers.ContactNumber;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class AppUtilsTest {

    @Test
    public void numbersSortByAscendingSortOrderKeepingTiesInPlace() {
        List<ContactNumber> numbers = new ArrayList<>();
        int[][] idAndOrder = {{1, 3}, {2, 1}, {3, 2}, {4, 1}};
        for (int[] pair : idAndOrder) {
            ContactNumber number = new ContactNumber();
            number.setId(pair[0]);
            number.setSortOrder(pair[1]);
            numbers.add(number);
        }
        AppUtils.sortNumbers(numbers);
        StringBuilder ids = new StringBuilder();
        for (ContactNumber number : numbers) {
            ids.append(number.getId());
        }
        // Ids 2 and 4 share order 1 and keep their input order, then come 3 with order 2 and 1
        // with order 3, giving "2431".
        assertEquals("2431", ids.toString());
    }
}
