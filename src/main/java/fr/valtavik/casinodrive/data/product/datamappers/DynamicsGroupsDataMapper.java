/*
 * Converts a dynamics group entity into a DynamicsGroup that holds its name, picto and a list of
 * label/value characteristics. The characteristics are built inline here rather than through a
 * second mapper.
 */
package fr.valtavik.casinodrive.data.product.datamappers;

import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.data.product.entities.CharacteristicEntity;
import fr.valtavik.casinodrive.data.product.entities.DynamicsGroupEntity;
import fr.valtavik.casinodrive.domain.product.models.Characteristic;
import fr.valtavik.casinodrive.domain.product.models.DynamicsGroup;

import java.util.ArrayList;
import java.util.List;

public class DynamicsGroupsDataMapper extends BaseDataMapper<DynamicsGroupEntity, DynamicsGroup> {

    public DynamicsGroupsDataMapper() {
    }

    @Override
    public DynamicsGroup createObject(DynamicsGroupEntity dynamicsGroupEntity) {
        // The list starts empty, so a null characteristics source still yields an empty list,
        // never null.
        List<Characteristic> characteristics = new ArrayList<>();

        if (dynamicsGroupEntity.getCharacteristics() != null) {
            // Entries are copied in source order; for example, two entities give a two-item list
            // in the same order.
            for (CharacteristicEntity characteristicEntity : dynamicsGroupEntity.getCharacteristics()) {
                Characteristic characteristic = new Characteristic(characteristicEntity.getLabel(), characteristicEntity.getValue());

                characteristics.add(characteristic);
            }
        }

        return new DynamicsGroup(dynamicsGroupEntity.getName(), dynamicsGroupEntity.getPicto(), characteristics);
    }
}
