/*
 * Runs MainActivity under Robolectric, prints every shown text on its window and on any open
 * dialog, and renders both into one PNG. It calls installedNow and relaunch but not launch, so no
 * collection files are written; the folder must come from the system property given on the command
 * line.
 */
package com.norvalin.hypertipsbetting

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start command: Robolectric, the host here, launches MainActivity as the launcher would, then
 * prints the texts on the screen and saves it as target/screen.png. The Firestore stand-in reads
 * the folder that -Dhypertips.firestore.dir names.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    @Test
    fun start() {
        installedNow()
        val activity = relaunch()
        val screen = activity.window.decorView
        println("--- screen")
        texts(screen).filter { it.isNotEmpty() }.forEach(::println)
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        // A dialog has its own window, so it is drawn separately onto the same canvas; only the
        // latest dialog is included, and only while it is still showing.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { dialog ->
            println("--- dialog")
            texts(dialog).filter { it.isNotEmpty() }.forEach(::println)
            // Centres the dialog: a 480-pixel-wide screen and a 400-pixel-wide dialog give an x
            // offset of 40.
            canvas.translate((screen.width - dialog.width) / 2f, (screen.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        val file = File("target/screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("--- saved ${file.absolutePath}")
    }
}
