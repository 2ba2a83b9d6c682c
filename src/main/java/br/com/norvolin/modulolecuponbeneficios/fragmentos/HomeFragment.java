/*
 * Shows stores from the raw lojas JSON in a RecyclerView, fifteen at a time. The whole array is
 * parsed once into todasLojas, and lojas holds the prefix shown so far, which is the list handed
 * to the adapter. A tap on a row shows the store name in a toast. Reaching the last row appends
 * the next page and notifies the adapter of the inserted range.
 */
package br.com.norvolin.modulolecuponbeneficios.fragmentos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.norvolin.modulolecuponbeneficios.R;
import br.com.norvolin.modulolecuponbeneficios.adapter.AdapterLojasFiltros;
import br.com.norvolin.modulolecuponbeneficios.adapter.iListenerLojasDestaques;
import br.com.norvolin.modulolecuponbeneficios.adapter.iListenerPaginacaoLojas;
import br.com.norvolin.modulolecuponbeneficios.objetodominio.ClasseLojas;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment implements iListenerLojasDestaques<ClasseLojas>, iListenerPaginacaoLojas<String> {

    private final List<ClasseLojas> lojas = new ArrayList<>();
    private ClasseLojas[] todasLojas;
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Parsing happens only on the first view creation, so a recreated view keeps the pages
        // already loaded instead of starting over.
        if (todasLojas == null) {
            todasLojas = new Gson().fromJson(new InputStreamReader(getResources().openRawResource(R.raw.lojas)), ClasseLojas[].class);
            proximaPagina();
        }
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new AdapterLojasFiltros(lojas, this, this));
        return recyclerView;
    }

    private void proximaPagina() {
        // Copies up to 15 stores, starting after those already shown, and stops at the array end.
        // For example, with 40 stores and 30 shown, it adds indices 30 to 39.
        for (int i = lojas.size(), fim = i + 15; i < todasLojas.length && i < fim; i++) {
            lojas.add(todasLojas[i]);
        }
    }

    @Override
    public void itemLojasDestaquesPressionado(ClasseLojas loja) {
        Toast.makeText(getContext(), loja.getName(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void ultimaLojaAlcancada(boolean b) {
        // Chamado durante o bind: avisa o adapter depois do layout
        recyclerView.post(() -> {
            // The size before loading is where the insertion starts; when no stores remain, the
            // inserted count is zero.
            int inicio = lojas.size();
            proximaPagina();
            recyclerView.getAdapter().notifyItemRangeInserted(inicio, lojas.size() - inicio);
        });
    }
}
