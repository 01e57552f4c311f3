/*
 * Plays one audio file at a time through a single shared MediaPlayer, reused across calls until
 * stop releases it. If the file is missing and a ConfirmListener is given, it shows a dialog
 * asking whether to delete the entry instead of playing.
 */
package com.evdador.metronomer.manager_metronomer

import android.content.Context
import android.media.MediaPlayer
import app.dialog.TipDialog
import listener.ConfirmListener
import java.io.File

object SoundPlayer {
    private var player: MediaPlayer? = null

    fun play(
        context: Context,
        path: String?,
        listener: MediaPlayer.OnCompletionListener?,
        confirmListener: ConfirmListener?
    ) {
        if (!File(path).exists() && confirmListener != null) {//文件不存在
            TipDialog(context)
                .setButtonText("取消", "删除")
                .setTitleAndContent("提示", "检测到该文件已不存在，是否删除该条数据？")
                .setDialogClickListener(confirmListener)
                .show()
            return
        }
        if (player == null) {
            player = MediaPlayer()
        } else {
            // reset returns the existing player to idle so a new data source can be set without
            // creating another instance.
            player!!.reset()
        }
        player?.apply {
            setDataSource(path)
            // prepare is synchronous, so play blocks until the file is ready.
            prepare()
            start()
            if (listener != null)
                setOnCompletionListener(listener)
        }
    }

    fun stop() {
        if (null != player) {
            // 停止播放
            player!!.stop()
            player!!.release()
        }
        player = null
    }
}
