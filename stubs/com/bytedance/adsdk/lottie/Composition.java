// Stand-in for the animation renderer's parsed composition (outside code, not served): the layers
// only hand it on.
package com.bytedance.adsdk.lottie;

public class Composition {
}
