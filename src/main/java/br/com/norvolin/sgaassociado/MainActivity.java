/*
 * Entry activity that shows HomeFragment filling the content area.
 */
package br.com.norvolin.sgaassociado;

import android.os.Bundle;

import br.com.norvolin.genericos.controllers.BaseActivity;
import br.com.norvolin.modulolecuponbeneficios.fragmentos.HomeFragment;

public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on a fresh start. After recreation, the fragment manager restores the
        // existing fragment, and adding another would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commit();
        }
    }
}
