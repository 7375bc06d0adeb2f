/*
 * Checks how convertThirdPartyCode and convertErrorCode map incoming codes to result codes,
 * including null, empty and success inputs and codes that have no mapping.
 */
package com.unionpay.tsmservice.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultCodesTest {

    @Test
    public void thirdPartyCodes() {
        // Null and empty both map to 20000, and the success code maps to an empty string. Named
        // third-party codes match regardless of case, and their results don't follow from their
        // numbers, as 0002 gives 20044; an unmapped code comes back with a 2 in front.
        assertEquals("20000", ResultCodes.convertThirdPartyCode(""));
        assertEquals("20000", ResultCodes.convertThirdPartyCode(null));
        assertEquals("", ResultCodes.convertThirdPartyCode("000000"));
        assertEquals("20001", ResultCodes.convertThirdPartyCode("third_party_sdk_0001"));
        assertEquals("20044", ResultCodes.convertThirdPartyCode("THIRD_PARTY_SDK_0002"));
        assertEquals("20045", ResultCodes.convertThirdPartyCode("THIRD_PARTY_SDK_0003"));
        assertEquals("2E77", ResultCodes.convertThirdPartyCode("E77"));
    }

    @Test
    public void errorCodes() {
        // Several codes can share one result, as 10001 and 10016 both give 00001, and an unmapped
        // code such as 9999 gains a leading 1.
        assertEquals("00000", ResultCodes.convertErrorCode(null));
        assertEquals("", ResultCodes.convertErrorCode("0000"));
        assertEquals("00001", ResultCodes.convertErrorCode("10001"));
        assertEquals("00001", ResultCodes.convertErrorCode("10016"));
        assertEquals("00046", ResultCodes.convertErrorCode("0045"));
        assertEquals("00050", ResultCodes.convertErrorCode("10051"));
        assertEquals("19999", ResultCodes.convertErrorCode("9999"));
    }
}
