/*
 * Base activity that, on creation, reads the primary color resource into a public field for
 * subclasses to use after calling super.onCreate.
 */
package br.com.norvolin.genericos.controllers;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import br.com.norvolin.modulolecuponbeneficios.R;

public class BaseActivity extends AppCompatActivity {

    public int corPrimaria;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        corPrimaria = getColor(R.color.corPrimaria);
    }
}
