/*
 * Three fixed role-report type strings; doJuHeSubmitGameData forwards its dataType without
 * checking it against them.
 */
package com.gartavia.utils;

/**
 * The data types of a role report passed to doChannelSubmitGameData.
 */
public class JuHeConstants {
    public static final String JUHE_DATA_CREATE_ROLE = "createRole";
    public static final String JUHE_DATA_ROLE_LOGIN = "roleLogin";
    public static final String JUHE_DATA_ROLE_LEVELUP = "roleLevelUp";
}
