package preview;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The album preview page. The code only tests whether it is the top page (the main page shows no push
 * notice over it); nothing in this checkout opens it.
 */
public class AlbumPreviewActivity extends AppCompatActivity {
}
