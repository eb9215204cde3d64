// Stand-in for Baidu Map SDK's com.baidu.mapapi.map.Overlay: something drawn on the map.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
