/*
 * Adds no members, so it behaves exactly like fastjson's JSONArray.
 */
package net.calnovex.base.util;

public class JSONArray extends com.alibaba.fastjson.JSONArray {
}
