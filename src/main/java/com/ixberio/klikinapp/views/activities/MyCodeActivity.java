/*
 * Shows the signed-in customer's code as text and as a QR image. The code is read from the
 * IxberioSession singleton, encoded with ZXing into a bit matrix, and turned into black and white
 * pixels of an ARGB bitmap.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.IxberioSession;

public class MyCodeActivity extends AppCompatActivity {

    /**
     * Requested width and height in pixels. The bitmap is sized from the matrix's own dimensions,
     * not from this constant.
     */
    private static final int CODE_SIZE = 400;

    public static Intent newIntent(Context context) {
        return new Intent(context, MyCodeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_code);
        // Assumes the session already holds a customer; there is no check before getCode.
        String code = IxberioSession.getInstance().getCustomer().getCode();
        ((TextView) findViewById(R.id.my_code_text)).setText(code);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, CODE_SIZE, CODE_SIZE);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // Pixels are stored row by row. For width 400, the module at x=3, y=2 lands at index
            // 2*400+3 = 803.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            ((ImageView) findViewById(R.id.my_code_image))
                    .setImageBitmap(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
        } catch (WriterException e) {
            // If encoding fails, only the stack trace is printed: the text code is still shown and
            // the image stays empty.
            e.printStackTrace();
        }
    }
}
