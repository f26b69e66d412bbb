// Stand-in for the AR/3D model viewer (a renderer) that the AR handler's model loader hands a downloaded model to,
// with the view mode (AR or THREE_D) and the file's path. It renders nothing: it opens the file, reads it whole and
// shows the mode, the file's name and its size in bytes, so a user or a test can see that the model arrived.
package modelviewer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import java.io.File

class ModelViewerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val file = File(intent.getStringExtra(EXTRA_PATH)!!)
        val size = file.inputStream().use { it.readBytes().size }
        setContentView(TextView(this).apply { text = "${intent.getStringExtra(EXTRA_MODE)}: ${file.name}, $size bytes" })
    }

    companion object {
        const val EXTRA_MODE = "mode"
        const val EXTRA_PATH = "path"

        fun open(context: Context, mode: String, path: String) = context.startActivity(
            Intent(context, ModelViewerActivity::class.java).putExtra(EXTRA_MODE, mode).putExtra(EXTRA_PATH, path)
        )
    }
}
