/*
 * Robolectric tests that start MainActivity and compare the store list against the same raw JSON
 * that the fragment parses. They check the fields of the first fifteen rows, the toast shown on
 * tap, and the second page appearing once the fifteenth row is bound. On a standalone adapter,
 * they check that a short list requests no page and that a reused row's image is cleared.
 * Picasso's provider is registered in an initializer placed before the fields, so it is set up
 * before the activity starts.
 */
package br.com.norvolin.sgaassociado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.norvolin.modulolecuponbeneficios.R;
import br.com.norvolin.modulolecuponbeneficios.adapter.AdapterLojasFiltros;
import br.com.norvolin.modulolecuponbeneficios.objetodominio.ClasseLojas;

import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;

import java.io.InputStreamReader;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    { Robolectric.setupContentProvider(PicassoProvider.class); }

    /**
     * Each test gets a fresh activity, and the fragment's view is the RecyclerView itself.
     */
    private final RecyclerView lista = (RecyclerView) Robolectric.setupActivity(MainActivity.class)
            .getSupportFragmentManager().getFragments().get(0).getView();
    private final ClasseLojas[] lojas = new Gson().fromJson(
            new InputStreamReader(lista.getResources().openRawResource(R.raw.lojas)), ClasseLojas[].class);

    /**
     * Scrolls so the row gets bound and idles the main looper so posted work runs. It returns the
     * field's text, or null when the field is not shown.
     */
    private String texto(int posicao, int id) {
        lista.scrollToPosition(posicao);
        shadowOf(Looper.getMainLooper()).idle();
        TextView campo = lista.findViewHolderForAdapterPosition(posicao).itemView.findViewById(id);
        return campo.isShown() ? campo.getText().toString() : null;
    }

    @Test
    public void mostraPrimeiraPagina() {
        for (int i = 0; i < 15; i++) {
            String km = lojas[i].getDistance_km(), desconto = lojas[i].getDiscount_text();
            assertEquals(lojas[i].getName(), texto(i, R.id.txtNome));
            assertEquals(lojas[i].getCategory_name(), texto(i, R.id.txtTipo));
            // The expected values encode the row rules: a distance gets a " Km" suffix and a null
            // one is hidden, and a "0" discount is hidden.
            assertEquals(km == null ? null : km + " Km", texto(i, R.id.txtDistancia));
            assertEquals("0".equals(desconto) ? null : desconto, texto(i, R.id.textViewPorcentagemDesconto));
        }
    }

    @Test
    public void toqueMostraLoja() {
        // Binds row 2 first so its view holder exists before the click.
        texto(2, R.id.txtNome);
        lista.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(lojas[2].getName(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ultimaLojaCarregaProximaPagina() {
        // Binding row 14, the last of the first page, posts the next-page load; the idle in texto
        // runs it, so row 15 exists.
        texto(14, R.id.txtNome);
        assertEquals(lojas[15].getName(), texto(15, R.id.txtNome));
    }

    @Test
    public void listaCurtaNaoPaginaNemHerdaImagem() {
        // Uses three stores and a listener that fails the test if called, so binding the last row
        // of a list shorter than a page must not ask for more.
        var adapter = new AdapterLojasFiltros(Arrays.asList(lojas).subList(0, 3), null, b -> fail());
        var linha = adapter.onCreateViewHolder(lista, 0);
        ImageView imagem = linha.itemView.findViewById(R.id.imagem_loja_Fisica);
        // A leftover image is set first, so a null drawable afterwards shows that binding cleared
        // it.
        imagem.setImageResource(R.drawable.fundo_desconto);
        adapter.onBindViewHolder(linha, 2);
        assertEquals(null, imagem.getDrawable());
    }
}
