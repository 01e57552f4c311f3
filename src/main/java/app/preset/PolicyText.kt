/*
 * Splices the given app name into a fixed message; nothing else changes the returned text.
 */
package app.preset

/** The text of the first-run consent dialog; PrivacyPolicyDialog links the two titles in it. */
object PolicyText {
    fun formatPolicyText(appName: String): String =
        "欢迎使用$appName！在使用前，请您阅读并同意《隐私政策》和《用户协议》。" +
            "我们只在您使用相应功能时使用麦克风录音，节拍、录音和设置保存在您的设备上。" +
            "点击“同意”即表示您已阅读并同意上述条款。"
}
