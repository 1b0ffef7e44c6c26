// Stand-in for the animation renderer's drawable (outside code, not served): it holds only the
// text delegate that the text layers read.
package com.bytedance.adsdk.lottie;

public class LottieDrawable {
    private TextDelegate textDelegate;

    public TextDelegate getTextDelegate() {
        return textDelegate;
    }

    public void setTextDelegate(TextDelegate textDelegate) {
        this.textDelegate = textDelegate;
    }
}
