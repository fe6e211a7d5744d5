/*
 * Stand-in for the Cocos2d-x engine's Lua bridge, which is not part of this project. Where the
 * engine would hand a result to Lua, each call prints one line saying what Lua receives.
 */
package org.cocos2dx.lib;

public class Cocos2dxLuaJavaBridge {

    /**
     * Returns nothing, whereas the Cocos2d-x method is native and returns an int.
     */
    public static void callLuaFunctionWithString(int luaFunctionId, String value) {
        System.out.println("Lua function " + luaFunctionId + " <- " + value);
    }

    public static void callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        System.out.println("Lua global " + luaFunctionName + " <- " + value);
    }

    public static void releaseLuaFunction(int luaFunctionId) {
        System.out.println("Lua function " + luaFunctionId + " released");
    }
}
