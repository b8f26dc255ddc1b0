package base

import androidx.appcompat.app.AppCompatActivity

/**
 * The shared base of activities that set up their own content.
 */
abstract class BaseActivity : AppCompatActivity()
