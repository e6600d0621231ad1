/*
 * Holds the HTTP endpoint addresses the app calls, each built by joining one shared base address
 * with a four-digit interface code. Callers pass these constants to the HTTP layer instead of
 * writing addresses inline, so the base address is set in one place. The constants are public and
 * static, so they can be read without an instance. The class has no methods and no state beyond
 * these strings, and nothing here checks that a code exists on the server.
 */
package com.renritix.driver.utils.http;

/**
 * 接口维护类
 */
public class Apis {
    /**
     * 域名
     */
    private static final String URL_HEADE = "http://transit-api.example/app/";

    /**
     * The base ends with a slash, so each constant is that base followed directly by its code, and
     * URL_1001 ends in /1001. Every constant is a compile-time constant, so its value is inlined
     * into the classes that use it, and changing the base means recompiling them as well.
     */
    public static final String URL_1001 = URL_HEADE + "1001";

    public static final String URL_1002 = URL_HEADE + "1002";

    public static final String URL_1003 = URL_HEADE + "1003";

    public static final String URL_1004 = URL_HEADE + "1004";

    public static final String URL_1005 = URL_HEADE + "1005";

    public static final String URL_1006 = URL_HEADE + "1006";

    public static final String URL_1007 = URL_HEADE + "1007";

    public static final String URL_1008 = URL_HEADE + "1008";

    public static final String URL_1009 = URL_HEADE + "1009";

    public static final String URL_1010 = URL_HEADE + "1010";

    public static final String URL_1011 = URL_HEADE + "1011";

    public static final String URL_1012 = URL_HEADE + "1012";

    public static final String URL_1013 = URL_HEADE + "1013";

    public static final String URL_1014 = URL_HEADE + "1014";

    public static final String URL_1015 = URL_HEADE + "1015";

    public static final String URL_1016 = URL_HEADE + "1016";

    public static final String URL_1017 = URL_HEADE + "1017";

    public static final String URL_1018 = URL_HEADE + "1018";

    public static final String URL_1019 = URL_HEADE + "1019";

    public static final String URL_1020 = URL_HEADE + "1020";

    /**
     * Codes do not run in an unbroken sequence: after 1020 the next constant is 1022, and 1024
     * follows it. Look up the exact code rather than assuming a neighbouring one exists.
     */
    public static final String URL_1022 = URL_HEADE + "1022";

    public static final String URL_1024 = URL_HEADE + "1024";

    public static final String URL_1025 = URL_HEADE + "1025";

    public static final String URL_1026 = URL_HEADE + "1026";

    public static final String URL_1027 = URL_HEADE + "1027";

    public static final String URL_1028 = URL_HEADE + "1028";

    public static final String URL_1029 = URL_HEADE + "1029";

    public static final String URL_1030 = URL_HEADE + "1030";

    public static final String URL_1031 = URL_HEADE + "1031";

    public static final String URL_1032 = URL_HEADE + "1032";

    public static final String URL_1033 = URL_HEADE + "1033";

    public static final String URL_1034 = URL_HEADE + "1034";

    public static final String URL_1035 = URL_HEADE + "1035";

    public static final String URL_1036 = URL_HEADE + "1036";

    public static final String URL_1037 = URL_HEADE + "1037";

    public static final String URL_1038 = URL_HEADE + "1038";

    public static final String URL_1039 = URL_HEADE + "1039";

    /**
     * The sequence jumps from 1039 to 1042 here, and from this point the codes run without gaps up
     * to 1068.
     */
    public static final String URL_1042 = URL_HEADE + "1042";

    public static final String URL_1043 = URL_HEADE + "1043";

    public static final String URL_1044 = URL_HEADE + "1044";

    public static final String URL_1045 = URL_HEADE + "1045";

    public static final String URL_1046 = URL_HEADE + "1046";

    public static final String URL_1047 = URL_HEADE + "1047";

    public static final String URL_1048 = URL_HEADE + "1048";

    public static final String URL_1049 = URL_HEADE + "1049";

    public static final String URL_1050 = URL_HEADE + "1050";

    public static final String URL_1051 = URL_HEADE + "1051";
    public static final String URL_1052 = URL_HEADE + "1052";

    public static final String URL_1053 = URL_HEADE + "1053";

    public static final String URL_1054 = URL_HEADE + "1054";

    public static final String URL_1055 = URL_HEADE + "1055";

    public static final String URL_1056 = URL_HEADE + "1056";

    public static final String URL_1057 = URL_HEADE + "1057";

    public static final String URL_1058 = URL_HEADE + "1058";

    public static final String URL_1059 = URL_HEADE + "1059";

    public static final String URL_1060 = URL_HEADE + "1060";

    public static final String URL_1061 = URL_HEADE + "1061";

    public static final String URL_1062 = URL_HEADE + "1062";

    public static final String URL_1063 = URL_HEADE + "1063";

    public static final String URL_1064 = URL_HEADE + "1064";

    public static final String URL_1065 = URL_HEADE + "1065";

    public static final String URL_1066 = URL_HEADE + "1066";

    public static final String URL_1067 = URL_HEADE + "1067";

    /**
     * 1068 is the highest code defined, so a new endpoint needs a new constant built on the same
     * base.
     */
    public static final String URL_1068 = URL_HEADE + "1068";
}
